package app.music;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.ActivityLauncher;

/**
 * The music panel's long-lived views, all direct children of this layout. DashboardPanel sizes
 * and positions them and replaces the buttons' children on each build, so the click listeners go
 * on the button containers themselves. The buttons drive whichever player the system has active;
 * repeat and shuffle have no player state here and get no listener.
 */
public final class MusicView extends RelativeLayout {

    private final View musicBaseView, musicSongListBackView;
    private final RelativeLayout albumButtonView, songsListButtonView, repeatButtonView, shuffleButtonView;
    private final RelativeLayout playButtonView, nextButtonView, previousButtonView;
    private final TextView songNameView, singerNameView, songStartTimeView, songEndTimeView;
    private final SeekBar seekBarView;

    public MusicView(Context context) {
        super(context);
        musicBaseView = new View(context);
        musicSongListBackView = new View(context);
        albumButtonView = new RelativeLayout(context);
        songsListButtonView = new RelativeLayout(context);
        repeatButtonView = new RelativeLayout(context);
        shuffleButtonView = new RelativeLayout(context);
        playButtonView = new RelativeLayout(context);
        nextButtonView = new RelativeLayout(context);
        previousButtonView = new RelativeLayout(context);
        songNameView = new TextView(context);
        singerNameView = new TextView(context);
        songStartTimeView = new TextView(context);
        songEndTimeView = new TextView(context);
        seekBarView = new SeekBar(context);

        // The two backgrounds go first so everything else draws over them.
        addView(musicBaseView);
        addView(musicSongListBackView);
        addView(albumButtonView);
        addView(songsListButtonView);
        addView(repeatButtonView);
        addView(shuffleButtonView);
        addView(playButtonView);
        addView(nextButtonView);
        addView(previousButtonView);
        addView(songNameView);
        addView(singerNameView);
        addView(seekBarView);
        addView(songStartTimeView);
        addView(songEndTimeView);

        playButtonView.setOnClickListener(v -> sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        nextButtonView.setOnClickListener(v -> sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT));
        previousButtonView.setOnClickListener(v -> sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        songsListButtonView.setOnClickListener(v -> ActivityLauncher.openMusicPlayer());
    }

    // A full press (down, then up) goes to the active media session, like a headset button.
    private void sendMediaKey(int keyCode) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    public View getMusicBaseView() {
        return musicBaseView;
    }

    public View getMusicSongListBackView() {
        return musicSongListBackView;
    }

    public RelativeLayout getAlbumButtonView() {
        return albumButtonView;
    }

    public RelativeLayout getSongsListButtonView() {
        return songsListButtonView;
    }

    public RelativeLayout getRepeatButtonView() {
        return repeatButtonView;
    }

    public RelativeLayout getShuffleButtonView() {
        return shuffleButtonView;
    }

    public RelativeLayout getPlayButtonView() {
        return playButtonView;
    }

    public RelativeLayout getNextButtonView() {
        return nextButtonView;
    }

    public RelativeLayout getPreviousButtonView() {
        return previousButtonView;
    }

    public TextView getSongNameView() {
        return songNameView;
    }

    public TextView getSingerNameView() {
        return singerNameView;
    }

    public TextView getSongStartTimeView() {
        return songStartTimeView;
    }

    public TextView getSongEndTimeView() {
        return songEndTimeView;
    }

    public SeekBar getSeekBarView() {
        return seekBarView;
    }
}
