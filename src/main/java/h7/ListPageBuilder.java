package h7;

import android.widget.RelativeLayout;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;

import r6.PageBuilder;

/**
 * Builds a page listing the stored settings: language, font, icon shape and icon pack. The
 * variant is kept for callers; every variant gives the same list.
 */
public final class ListPageBuilder {
    public final int variant;

    public ListPageBuilder(int variant) {
        this.variant = variant;
    }

    public RelativeLayout build() {
        Launcher launcher = Launcher.instance;
        return PageBuilder.createPage(
                new int[]{R.string.language, R.string.font, R.string.icon_shape, R.string.icon_pack},
                new String[]{
                        launcher.prefStore.getString(R.string.pref_key__language_code, ""),
                        launcher.getFontPath(),
                        String.valueOf(launcher.getIconShape()),
                        launcher.prefStore.getString(R.string.pref_key__iconpack_xml_name, "")});
    }
}
