// Stand-in for androidx.fragment.app.FragmentActivity: an Activity that owns a fragment host.
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
    private final FragmentHostCallback mHost = new FragmentHostCallback(this);

    public FragmentManager getSupportFragmentManager() {
        return mHost.getFragmentManager();
    }
}
