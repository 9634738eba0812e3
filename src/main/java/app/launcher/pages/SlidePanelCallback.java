package app.launcher.pages;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.futuristiclauncher3.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Dock style only: as the panel slides up the all-apps list fades in and the dock seat fades out.
 */
public final class SlidePanelCallback implements SlidingUpPanelLayout.PanelSlideListener
{
    public final Launcher launcher; public final RelativeLayout dockSeat;

    public SlidePanelCallback(final Launcher launcher,final RelativeLayout dockSeat)
    {
        this.launcher=launcher; this.dockSeat=dockSeat;
    }

    @Override
    public final void onPanelSlide(final View panel,final float offset)
    {
        if (launcher.allAppsLayout!=null) launcher.allAppsLayout.setAlpha(offset);
        if (dockSeat!=null) dockSeat.setAlpha(1f - offset);
    }
}
