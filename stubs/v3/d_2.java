// Stand-in for com.google.android.material.appbar.AppBarLayout.LayoutParams: plain linear layout params.
package v3;

import android.widget.LinearLayout;

public class d_2 extends LinearLayout.LayoutParams {
    public d_2(int width, int height) {
        super(width, height);
    }
}
