package app.util;

import android.view.View;
import android.widget.RelativeLayout;

public final class LayoutUtil {

    private LayoutUtil() {
    }

    /** Gives v RelativeLayout params of w by h. */
    public static void setSize(int w, int h, View v) {
        v.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
    }
}
