// Stand-in for androidx.fragment.app.FragmentHostCallback: ties an activity to its fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentHostCallback {
    public final Activity mActivity;
    private FragmentManager manager;

    public FragmentHostCallback(Activity activity) {
        this.mActivity = activity;
    }

    // Created on first use, so the activity is fully constructed by then.
    public FragmentManager getFragmentManager() {
        if (manager == null) {
            manager = new FragmentManager(this);
        }
        return manager;
    }
}
