// Stand-in for androidx.fragment.app.FragmentActivity: an Activity that owns a fragment host.
package androidx.fragment.app;

public class x_2 extends android.app.Activity {
    public final w_2 v = new w_2(this);
}
