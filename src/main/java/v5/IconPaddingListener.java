package v5;

import f6.IconPaddingView;
import u6.ThemePageHost;

/** Stores each icon padding the slider reports. */
public final class IconPaddingListener implements IconPaddingView.OnIconPaddingChangeListener {
    public final ThemePageHost host;
    // Which caller made it (5); the behaviour is the same.
    public final int code;

    public IconPaddingListener(ThemePageHost host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onIconPaddingChange(int padding) {
        host.launcher.prefStore.setIconPadding(padding);
        host.config.iconPadding = padding;
    }
}
