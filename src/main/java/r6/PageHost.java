package r6;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import app.launcher.pages.LauncherPageAdapter;

import com.lw.futuristiclauncher3.Launcher;

import java.util.ArrayList;

/**
 * A full-screen two-page options pager. Kind 4 shows the icons page and the settings list; any
 * other kind (1) shows the font page and the text size page.
 */
public final class PageHost {
    // Filled by the adapter's constructor.
    public final ArrayList pages = new ArrayList();

    public PageHost(Launcher launcher, int kind) {
        ViewPager pager = new ViewPager(launcher);
        pager.setId(View.generateViewId());
        pager.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // -16777216 is opaque black, so the home screen does not show through the pages.
        pager.setBackgroundColor(-16777216);
        pager.setAdapter(kind == 4 ? new LauncherPageAdapter(this, 0) : new LauncherPageAdapter(this));
        launcher.showOverlay(pager);
    }
}
