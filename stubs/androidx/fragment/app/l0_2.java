// Stand-in for androidx.fragment.app.FragmentManagerImpl: the fragment manager an activity's host hands out.
package androidx.fragment.app;

public class l0_2 extends FragmentManager {
    public l0_2(w_2 host) {
        super(host);
    }
}
