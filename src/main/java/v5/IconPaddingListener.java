/*
 * Writes each padding value the slider reports to the preference store, then copies it into the
 * host's ThemeConfig so both hold the same number.
 */
package v5;

import f6.IconPaddingView;
import u6.ThemePageHost;

/** Stores each icon padding the slider reports. */
public final class IconPaddingListener implements IconPaddingView.OnIconPaddingChangeListener {
    public final ThemePageHost host;

    public IconPaddingListener(ThemePageHost host) {
        this.host = host;
    }

    @Override
    public void onIconPaddingChange(int padding) {
        host.launcher.prefStore.setIconPadding(padding);
        host.config.iconPadding = padding;
    }
}
