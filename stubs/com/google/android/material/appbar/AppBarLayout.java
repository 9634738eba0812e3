// Stand-in for com.google.android.material.appbar.AppBarLayout: a vertical LinearLayout holding the tab bar.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    // Plain linear layout params.
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
