package r6;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.graphics.Color;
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
        pager.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // Opaque black, so the home screen does not show through the pages.
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(kind == 4 ? new LauncherPageAdapter(this, 0) : new LauncherPageAdapter(this));
        launcher.showOverlay(pager);
    }
}
