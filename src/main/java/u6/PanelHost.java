package u6;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import app.core.ActivityLauncher;
import app.core.AppEntry;
import app.launcher.pages.LauncherPageAdapter;
import app.theme.ThemeConsts;

import com.lw.futuristiclauncher3.Launcher;

import java.util.ArrayList;

import launcher.tiles.TileGridView;
import theme.ThemeEntry;
import theme.ThemeHolder;

/**
 * The themes panel: a full-screen pager with the list of theme names and a tile preview of the
 * chosen theme under its name.
 */
public final class PanelHost {
    // The host the list rows report taps to; set before the adapter builds the rows.
    public static PanelHost current;

    public final ArrayList pages = new ArrayList();
    // one ThemeHolder per theme, all over one shared list of ThemeEntry
    public final ArrayList items = new ArrayList();
    // theme names, in the order of items
    public final ArrayList labels = new ArrayList();
    // the twelve preview tile labels: the first app labels, padded with ""
    public final ArrayList colors = new ArrayList();
    public final Launcher launcher;
    public LinearLayout headerLayout;
    public final int screenWidth;
    // the TileGridView, set by the adapter
    public Object previewGrid;

    public PanelHost(Launcher launcher) {
        this.launcher = launcher;
        screenWidth = launcher.screenWidth;
        ArrayList themes = new ArrayList();
        // The first name must equal ThemeConsts.selectedTheme's initial value.
        themes.add(new ThemeEntry("Cyan", new String[]{"01FDD7", "0066FF"}));
        themes.add(new ThemeEntry("Sunset", new String[]{"FF6A00", "EE0979"}));
        themes.add(new ThemeEntry("Forest", new String[]{"56AB2F", "A8E063"}));
        themes.add(new ThemeEntry("Violet", new String[]{"8E2DE2", "4A00E0"}));
        themes.add(new ThemeEntry("Mono", new String[]{"FFFFFF", "808080"}));
        for (int i = 0; i < themes.size(); i++) {
            items.add(new ThemeHolder(themes, i));
            labels.add(((ThemeEntry) themes.get(i)).name);
        }
        ArrayList apps = Launcher.instance.appList;
        for (int i = 0; i < 12; i++) {
            String label = i < apps.size() ? ((AppEntry) apps.get(i)).label : null;
            colors.add(label == null ? "" : label);
        }
        current = this;
        ViewPager pager = new ViewPager(launcher);
        pager.setId(View.generateViewId());
        pager.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new LauncherPageAdapter(this, 0));
        // The adapter previews the first theme; show the one chosen last time instead.
        showTheme(Math.max(0, labels.indexOf(ThemeConsts.selectedTheme)));
        launcher.showOverlay(pager);
    }

    public View createHeader() {
        TextView header = new TextView(launcher);
        header.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, launcher.padding, 0, launcher.padding);
        header.setText(ThemeConsts.selectedTheme);
        ActivityLauncher.applyTextStyle(header, 22, launcher.getTextSizeIndex(), launcher.getThemeColor(), launcher.getFontPath(), 0);
        return header;
    }

    public void showTheme(int position) {
        TileGridView grid = (TileGridView) previewGrid;
        grid.theme = (ThemeHolder) items.get(position);
        grid.refreshTiles();
        grid.invalidate();
        String name = (String) labels.get(position);
        // the adapter adds createHeader's view at index 1, under the preview
        ((TextView) headerLayout.getChildAt(1)).setText(name);
        ThemeConsts.selectedTheme = name;
    }
}
