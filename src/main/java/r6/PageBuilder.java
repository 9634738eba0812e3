package r6;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ActivityLauncher;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;

/**
 * Builds one options page that shows stored settings. Variant 0 is the font page, any other
 * variant the icons page.
 */
public final class PageBuilder {
    public final int variant;

    public PageBuilder(int variant) {
        this.variant = variant;
    }

    public RelativeLayout build() {
        Launcher launcher = Launcher.instance;
        if (variant == 0) {
            // All text is drawn in the launcher's font, so the path is shown in its own typeface.
            return createPage(new int[]{R.string.font}, new String[]{launcher.getFontPath()});
        }
        String iconPack = launcher.prefStore.getString(R.string.pref_key__iconpack_xml_name, "");
        return createPage(new int[]{R.string.icon_shape, R.string.icon_pack},
                new String[]{String.valueOf(launcher.getIconShape()), iconPack});
    }

    /**
     * A full-screen black page with a title and a value per row, white in the launcher's font. An
     * empty or null value shows R.string.none. ListPageBuilder builds its page with this too.
     */
    public static RelativeLayout createPage(int[] titles, String[] values) {
        Launcher launcher = Launcher.instance;
        RelativeLayout page = new RelativeLayout(launcher);
        page.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        page.setBackgroundColor(Color.BLACK);
        LinearLayout list = new LinearLayout(launcher);
        list.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = launcher.padding;
        list.setPadding(padding * 2, padding * 3, padding * 2, padding);
        page.addView(list);
        for (int i = 0; i < titles.length; i++) {
            String value = values[i] == null || values[i].isEmpty() ? launcher.getString(R.string.none) : values[i];
            list.addView(createText(launcher.getString(titles[i]), 20, padding));
            list.addView(createText(value, 14, padding));
        }
        return page;
    }

    private static TextView createText(String text, int sizeSp, int padding) {
        Launcher launcher = Launcher.instance;
        TextView view = new TextView(launcher);
        view.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        view.setPadding(0, padding / 2, 0, 0);
        view.setText(text);
        ActivityLauncher.applyTextStyle(view, sizeSp, launcher.getTextSizeIndex(), "ffffff", launcher.getFontPath(), 0);
        return view;
    }
}
