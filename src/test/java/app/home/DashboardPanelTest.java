/*
 * Robolectric tests that build the real Launcher activity and check the dashboard page through its
 * live views: theme-colour drawing, the app dial slots, icons that move the pager or open an
 * overlay, brightness and volume steps, the three-layer page switch and the media keys. Each test
 * must call start first, because start seeds the apps, preferences and system settings that the
 * panel reads while the activity is set up. The helpers then walk the view tree under
 * contentLayout to pick parts by drawable resource or by type, and themePixels renders a part into
 * a bitmap to count exact theme-colour pixels.
 */
package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import app.music.MusicView;
import app.ring.MusicSpinner;
import app.ui.*;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;
import com.lw.futuristiclauncher3.TestApps;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLooper;

/** The dashboard (home page 1), driven through the running Launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DashboardPanelTest {

    /**
     * Set by start, so every test calls start before it touches the launcher or the panel.
     */
    Launcher launcher;
    DashboardPanel panel;

    /** Two apps, theme colour FF8800, the spinner preference, system brightness 100 (automatic). */
    void start(boolean spin) {
        // The apps are installed before the activity exists, so the app dial lists them;
        // appDialLaunchesItsAppsAndLeavesSlotsPastTheListEmpty expects Clock in slot 0 and Mail in
        // slot 1.
        TestApps.install("org.example.clock", "Clock");
        TestApps.install("org.example.mail", "Mail");
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the theme colour and the animation flag are stored
        // before the Launcher is built and reads them.
        app.getSharedPreferences("launcher", 0).edit().putString("pref_key__theme_color", "FF8800")
                .putBoolean("pref_key__animation_status", spin).commit();
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        // Mode 1 is the automatic mode; a plus or minus click is expected to switch it to 0
        // (manual).
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        // setup() runs the activity through create, start, resume and visible, so the panel's
        // views are attached before any assertion.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        panel = launcher.dashboard;
    }

    /**
     * Pre-order depth-first list that starts with root itself; a view that is not a ViewGroup
     * yields only itself.
     */
    List<View> all(View root) {
        List<View> views = new ArrayList<>(List.of(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) views.addAll(all(((ViewGroup) root).getChildAt(i)));
        return views;
    }

    /**
     * Returns 0 when the ImageView has no drawable, otherwise the resource id Robolectric recorded
     * when the drawable was loaded.
     */
    static int res(View view) {
        var drawable = ((ImageView) view).getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    View find(int resId) {
        // resId 0 selects the first CurvedTextView instead of an image, and get() throws
        // NoSuchElementException when nothing matches, which fails the test. Because res gives 0
        // for an empty ImageView, a real resId never matches an image without a drawable.
        return all(panel.contentLayout).stream().filter(v -> resId == 0 ? v instanceof CurvedTextView : v instanceof ImageView && res(v) == resId).findFirst().get();
    }

    /**
     * Needs a laid-out view: Bitmap.createBitmap throws on a zero width or height. With
     * GraphicsMode NATIVE the pixels are really drawn, and only opaque pixels exactly equal to
     * 0xFFFF8800 (theme colour FF8800 at full alpha) are counted, so blended edge pixels do not
     * count.
     */
    static int themePixels(View view) {
        int w = view.getWidth(), h = view.getHeight(), pixels[] = new int[w * h];
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return (int) Arrays.stream(pixels).filter(p -> p == 0xFFFF8800).count();
    }

    @Test
    public void panelShowsItsPartsInTheThemeColour() {
        // Set before start so the battery icon reads 64 when the panel is built.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64);
        start(true);
        // Idling the main looper for a second runs the work the panel has posted during setup.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSame(panel.panelLayout, launcher.pageViews.get(1));
        assertTrue(panel.panelLayout.isAttachedToWindow());
        Calendar now = Calendar.getInstance();
        var clock = Launcher.registry.clockView;
        assertEquals(String.format("%tH:%tM", now, now), clock.hourText + ":" + clock.minuteText);
        // Blanking the hour and sending TIME_TICK proves the clock rewrites its text on the
        // broadcast, not only at setup.
        clock.hourText = "";
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(String.format("%tH", now), clock.hourText);
        var date = Launcher.registry.textClockView;
        // an English device: the weekday in three letters
        assertEquals("en", launcher.prefStore.getString(R.string.pref_key__language_code, ""));
        // Two-digit day, full month name and three-letter weekday, all upper-cased, e.g. "05 MARCH
        // TUE".
        assertEquals(new SimpleDateFormat("dd MMMM EEE", Locale.ENGLISH).format(now.getTime()).toUpperCase(Locale.ENGLISH),
                date.day + " " + date.month + " " + date.weekday);
        assertEquals("64%", panel.batteryIcon.percentText);
        CurvedTextView label = (CurvedTextView) find(0);
        assertEquals(launcher.getString(R.string.apps), label.text);
        MusicSpinner spinner = (MusicSpinner) panel.ringView.getChildAt(0);
        // start(true) turned the animation preference on, so the spinner is running its
        // rotateAnimation.
        assertSame(spinner.rotateAnimation, spinner.getAnimation());

        // These parts draw the theme colour, the ring without its spinner.
        List<View> parts = new ArrayList<>(List.of((View) clock.getParent(), panel.batteryIcon, panel.brightnessIcon,
                panel.volumeIcon, panel.arrowLeft, panel.arrowRight, spinner, (View) label.getParent(), panel.ringView));
        for (View view : all(panel.contentLayout)) {
            // OutlineViews count at any depth, but DialRings only as direct children of
            // contentLayout, which leaves out the rings inside the app slots.
            if (view instanceof OutlineView || view instanceof DialRing && view.getParent() == panel.contentLayout) parts.add(view);
        }
        // The spinner is removed so the ring is drawn without it; the spinner keeps its size and
        // is still measured alone in parts.
        panel.ringView.removeView(spinner);
        // Nine listed views plus four found by the loop above.
        assertEquals(13, parts.size());
        // Each part must draw more than 20 exact theme pixels; the view's toString names the
        // failing part.
        for (View part : parts) assertTrue(part.toString(), themePixels(part) > 20);
    }

    @Test
    public void spinnerStaysStillWhenAnimationIsOff() {
        start(false);
        // With the animation preference off, no animation is set on the ring's first child.
        assertNull(panel.ringView.getChildAt(0).getAnimation());
    }

    @Test
    public void appDialLaunchesItsAppsAndLeavesSlotsPastTheListEmpty() {
        start(true);
        // contentLayout 0: the frame with slots 0-2; 1: the row of slots 4-7.
        List<ViewGroup> slots = new ArrayList<>();
        // Holder 0 takes list indices 0-2 as its children 0-2; holder 1 takes indices 3-6 as its
        // children 0-3, i.e. slots 4-7. The slot itself is the first child of that holder child,
        // so index 4 reaches holder 1, child 1, child 0: slot 5.
        for (int i = 0; i < 7; i++) {
            ViewGroup holder = (ViewGroup) panel.contentLayout.getChildAt(i < 3 ? 0 : 1);
            slots.add((ViewGroup) ((ViewGroup) holder.getChildAt(i < 3 ? i : i - 3)).getChildAt(0));
        }
        for (String pkg : new String[]{"org.example.clock", "org.example.mail"}) {
            // remove(0) takes the first remaining slot, so slots 0 and 1 are clicked and the five
            // empty slots stay in the list.
            slots.remove(0).performClick();
            assertEquals(pkg, shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        }
        // Slots 2 and 4-7 lie past the two apps: empty boxes that start nothing.
        for (ViewGroup slot : slots) {
            assertEquals(0, slot.getChildCount());
            // performClick returns false when a view has no click listener.
            assertFalse(slot.performClick());
        }
        // Nothing was queued by the empty slots.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void labelDialerAndSettingsIcons() {
        start(true);
        // The "Apps" label moves the pager to page 3.
        find(0).performClick();
        assertEquals(3, launcher.viewPager.getCurrentItem());
        // Back to page 1 before each click, so each assertion sees only that click's page change.
        launcher.viewPager.setCurrentItem(1);
        find(R.drawable.dialer_icon).performClick();
        assertEquals(2, launcher.viewPager.getCurrentItem());
        launcher.viewPager.setCurrentItem(1);
        find(R.drawable.settings).performClick();
        // The settings icon attaches an overlay whose first child is the text-size option.
        assertTrue(launcher.overlay.isAttachedToWindow());
        assertEquals(launcher.getString(R.string.options_text_size), ((TextView) ((ViewGroup) launcher.overlay).getChildAt(0)).getText().toString());
    }

    /**
     * -1 if the setting has never been written.
     */
    int brightness() {
        return Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    @Test
    public void brightnessPlusAndMinusWithin25And255() throws Exception {
        start(true);
        // statusBarHeight starts at 100, the seeded brightness, and the icon's level mirrors it.
        assertEquals(100, panel.statusBarHeight);
        assertEquals(100f, panel.brightnessIcon.level, 0f);
        // Clearing the flag lets the later wasInvalidated check prove that the plus click redrew
        // the icon.
        shadowOf(panel.brightnessIcon).clearWasInvalidated();
        find(R.drawable.plus_white).performClick();
        // One plus step adds 25: 100 becomes 125, and the mode goes to 0 (manual).
        assertEquals(125, brightness());
        assertEquals(0, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
        // What the window manager has (the window's own attributes change even without setAttributes).
        assertEquals(125 / 255f, launcher.getWindow().getDecorView().getViewRootImpl().mWindowAttributes.screenBrightness, 0.001f);
        assertEquals(125f, panel.brightnessIcon.level, 0f);
        assertTrue(shadowOf(panel.brightnessIcon).wasInvalidated());
        find(R.drawable.minus_white).performClick();
        assertEquals(100, brightness());
        assertEquals(100f, panel.brightnessIcon.level, 0f);
        // 100 + 7 x 25 stops at 255, then 10 x -25 stops at 25.
        for (int i = 0; i < 7; i++) find(R.drawable.plus_white).performClick();
        assertEquals(255, brightness());
        for (int i = 0; i < 10; i++) find(R.drawable.minus_white).performClick();
        assertEquals(25, brightness());
        assertEquals(25f, panel.brightnessIcon.level, 0f);
        // leaving page 1 and coming back draws the same sweep
        find(R.drawable.plus_white).performClick();
        launcher.viewPager.setCurrentItem(0);
        launcher.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(50 / 255f * 80, panel.brightnessIcon.sweepAngle, 0.001f);
    }

    @Test
    public void volumePlusAndMinusStepTheMusicVolume() {
        start(true);
        AudioManager audio = launcher.getSystemService(AudioManager.class);
        // Music volume starts at 5, so one plus gives 6 and two minus presses give 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Plus is the volume icon's child 1 and minus its child 2; each press targets the child's
        // centre (0.5, 0.5).
        float[] plus = core.ActionHandlerTest.point(panel.volumeIcon.getChildAt(1), 0.5f, 0.5f);
        float[] minus = core.ActionHandlerTest.point(panel.volumeIcon.getChildAt(2), 0.5f, 0.5f);
        core.ActionHandlerTest.press(launcher, plus[0], plus[1], 20);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        core.ActionHandlerTest.press(launcher, minus[0], minus[1], 20);
        core.ActionHandlerTest.press(launcher, minus[0], minus[1], 20);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void brightnessWithoutAccessOpensTheWriteSettingsScreen() {
        start(true);
        // MODE_ERRORED for WRITE_SETTINGS takes away the app's right to change system settings.
        shadowOf((AppOpsManager) launcher.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), launcher.getPackageName(), AppOpsManager.MODE_ERRORED);
        for (int res : new int[]{R.drawable.plus_white, R.drawable.minus_white}) {
            find(res).performClick();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            // Both plus and minus start ACTION_MANAGE_WRITE_SETTINGS with a "package:" data URI
            // for this app, and the stored brightness stays 100.
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS + " package:" + launcher.getPackageName(), intent.getAction() + " " + intent.getDataString());
        }
        assertEquals(100, brightness());
        assertEquals(100, panel.statusBarHeight);
    }

    /** An icon background: logs each state change (enabled or not) with the pages. */
    class StateLog extends ColorDrawable {
        final List<String> log = new ArrayList<>();
        /**
         * Reporting stateful makes the View pass every drawable state change to onStateChange.
         */
        @Override public boolean isStateful() { return true; }
        @Override protected boolean onStateChange(int[] state) {
            // ArrayList.add always returns true, so each change is logged as "on " or "off " plus
            // the pages, and "&& false" returns false, reporting no change in appearance.
            return log.add((Arrays.stream(state).anyMatch(s -> s == android.R.attr.state_enabled) ? "on " : "off ") + pages()) && false;
        }
    }

    /**
     * Formatted as "current/previous", with the page names the panel stores.
     */
    String pages() {
        return panel.currentPage + "/" + panel.previousPage;
    }

    @Test
    public void pageSwitchWalksTheThreeLayers() {
        start(true);
        // names, pageIcon and layers share indices: 0 home, 1 music, 2 weather.
        List<String> names = List.of("home", "music", "weather");
        int[] pageIcon = {R.drawable.home, R.drawable.music_node, R.drawable.weather_icon_white};
        View[] layers = {panel.ringView, panel.musicLayout, panel.musicPanel};
        StateLog[] logs = {new StateLog(), new StateLog()};
        panel.musicButton.setBackground(logs[0]);
        panel.weatherButton.setBackground(logs[1]);
        // Round the six (current, previous) pairs and back: all twelve branches.
        int[] presses = {2, 3, 2, 3, 2, 3, 3, 2, 3, 2, 3, 2};
        String before = null;
        for (int step = 0; ; step++) {
            int cur = names.indexOf(panel.currentPage), prev = names.indexOf(panel.previousPage);
            // The indices 0, 1 and 2 sum to 3, so e.g. current 0 and previous 1 give shown 2.
            int shown = 3 - cur - prev; // the page neither icon names
            String at = "step " + step + " " + pages();
            // The music layer comes with its outer ring and arc; the side controls go with the ring.
            View[] views = {layers[0], layers[1], layers[2], panel.weatherPanel, panel.homeView, panel.brightnessIcon,
                    panel.volumeIcon, panel.batteryIcon, panel.arrowLeft, panel.arrowRight};
            for (int i = 0; i < views.length; i++) {
                // Views 0-2 belong to their own layer index, views 3-4 go with layer 1 and views
                // 5-9 with layer 0; a view is VISIBLE only when its group equals shown, and GONE
                // otherwise.
                assertEquals(at + " view " + i, (i < 3 ? i : i < 5 ? 1 : 0) == shown ? View.VISIBLE : View.GONE, views[i].getVisibility());
            }
            // musicButton shows the current page's icon and weatherButton the previous page's.
            assertEquals(at, pageIcon[cur], res(panel.musicButton));
            assertEquals(at, pageIcon[prev], res(panel.weatherButton));
            if (step > 0) {
                // The layer that has just been shown carries an animation.
                assertNotNull(at + " animation", layers[shown].getAnimation());
                // The other icon was off from before the switch until after it.
                assertEquals(at, List.of("off " + before, "on " + pages()), logs[presses[step - 1] == 2 ? 1 : 0].log);
            }
            // Twelve presses give thirteen checks, the last one on the state left by the final
            // press.
            if (step == presses.length) break;
            // Animations and logs are cleared so the next check sees only the next press.
            for (View layer : layers) layer.clearAnimation();
            for (StateLog log : logs) log.log.clear();
            before = pages();
            (presses[step] == 2 ? panel.musicButton : panel.weatherButton).performClick();
        }
    }

    @Test
    public void musicLayerSendsMediaKeysToTheActivePlayer() {
        start(true);
        // musicView is a static shared view, cast because the field's declared type is wider.
        MusicView music = (MusicView) DashboardPanel.sharedViews.musicView;
        assertSame(panel.musicLayout, music.getParent());
        // Around (540, 936) at 315 px: play below, next and previous at +-40 degrees, the list above.
        View[] buttons = {music.getPlayButtonView(), music.getNextButtonView(), music.getPreviousButtonView(), music.getSongsListButtonView()};
        // x,y pairs for play, next, previous and list. getX and getY return floats, so both sides
        // print as e.g. "470.0,1191.0".
        float[] at = {470, 1191, 682, 1117, 277, 1117, 464, 561};
        for (int i = 0; i < 4; i++) assertEquals(at[2 * i] + "," + at[2 * i + 1], buttons[i].getX() + "," + buttons[i].getY());

        AudioManager audio = (AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE);
        int[] keys = {KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS};
        for (int i = 0; i < 3; i++) {
            shadowOf(audio).clearDispatchedMediaKeyEvents();
            buttons[i].performClick();
            List<KeyEvent> sent = shadowOf(audio).getDispatchedMediaKeyEvents();
            // Each click dispatches a key-down (action 0), then a key-up (action 1), of the same
            // key code.
            assertEquals("0 1 " + keys[i] + " " + keys[i],
                    sent.get(0).getAction() + " " + sent.get(1).getAction() + " " + sent.get(0).getKeyCode() + " " + sent.get(1).getKeyCode());
        }
        buttons[3].performClick();
        // The list button starts its intent from the application context, so it is read from the
        // application's shadow; its selector carries CATEGORY_APP_MUSIC.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));
        // Shuffle and repeat have no player state here and do nothing.
        shadowOf(audio).clearDispatchedMediaKeyEvents();
        // performClick returns false here: the shuffle and repeat views have no click listener.
        assertFalse(music.getShuffleButtonView().performClick());
        assertFalse(music.getRepeatButtonView().performClick());
        assertTrue(shadowOf(audio).getDispatchedMediaKeyEvents().isEmpty());
    }
}
