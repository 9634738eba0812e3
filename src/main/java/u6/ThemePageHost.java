package u6;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import app.launcher.pages.LauncherPageAdapter;

import com.lw.futuristiclauncher3.Launcher;

import r6.ThemeConfig;

/**
 * The colour options: a full-screen pager with the colour palette page and the icon padding page,
 * both kept in ThemeRegistry.tiles.
 */
public final class ThemePageHost {
    public final Launcher launcher;
    // theme colour, six hex digits without '#', for the pages' RoundedLayout
    public final String theme;
    public final int screenHeight;
    // the palette's width: 90% of the screen width
    public final int itemSize;
    public final ThemeConfig config;

    public ThemePageHost(Launcher launcher) {
        this.launcher = launcher;
        theme = launcher.getThemeColor();
        screenHeight = launcher.screenHeight;
        itemSize = (launcher.screenWidth * 90) / 100;
        config = new ThemeConfig(3);
        config.init();
        ViewPager pager = new ViewPager(launcher);
        pager.setId(View.generateViewId());
        pager.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new LauncherPageAdapter(this, 0));
        launcher.showOverlay(pager);
    }

    // Stores the colour first, so views repainted by applyThemeColor read the new value.
    public void onColorSelected(String hex) {
        launcher.prefStore.setThemeColor(hex);
        Launcher.registry.applyThemeColor(hex);
    }
}
