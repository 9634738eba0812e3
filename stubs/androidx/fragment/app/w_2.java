// Stand-in for androidx.fragment.app.FragmentHostCallback: ties an activity to its fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class w_2 {
    public final Activity g;
    private l0_2 manager;

    public w_2(Activity activity) {
        this.g = activity;
    }

    // Created on first use, so the activity is fully constructed by then.
    public l0_2 a() {
        if (manager == null) {
            manager = new l0_2(this);
        }
        return manager;
    }
}
