// Stand-in for a library helper (com.google.android.gms.internal.ads): layout-params setter and a sine formula.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.RelativeLayout;

public class d_2 {
    // Gives v RelativeLayout params of w by h.
    public static void r(int w, int h, View v) {
        v.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
    }

    public static double A(double angle, double r, double c) {
        return Math.sin(angle) * r + c;
    }
}
