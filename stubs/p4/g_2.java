// Stand-in for com.google.android.material.tabs.TabLayout.Tab: one tab, whose view holds a custom view.
package p4;

import android.view.View;
import android.view.ViewGroup;

public class g_2 {
    // The tab's view (a FrameLayout made by k_2).
    public View e;

    // setCustomView
    public void b(View custom) {
        ((ViewGroup) e).addView(custom);
    }
}
