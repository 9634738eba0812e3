// Stand-in for androidx.fragment.app.BackStackRecord: a transaction and the manager that runs it.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager mManager;

    public BackStackRecord(FragmentManager manager) {
        this.mManager = manager;
    }
}
