// Stand-in for a library callback class (com.google.android.gms.common.internal) used here as the colour palette's select listener.
package com.google.android.gms.common.internal;

public class t_2 implements l7.ColorPalette.OnColorSelectListener {
    private final u6.ThemePageHost host;
    // Which caller made it (14); the behaviour is the same.
    private final int code;

    public t_2(u6.ThemePageHost host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onColorSelected(String hex) {
        host.onColorSelected(hex);
    }
}
