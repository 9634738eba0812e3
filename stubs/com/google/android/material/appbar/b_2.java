// Stand-in for com.google.android.material.appbar.AppBarLayout: a vertical LinearLayout holding the tab bar.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class b_2 extends LinearLayout {
    public b_2(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
