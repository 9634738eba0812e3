// Stand-in for androidx.fragment.app.BackStackRecord: a transaction, the list of ops its manager runs in order.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager mManager;
    public boolean mAddToBackStack;
    // Read by FragmentManager.execSingleAction.
    final ArrayList ops = new ArrayList();

    public BackStackRecord(FragmentManager manager) {
        this.mManager = manager;
    }

    public void addOp(q0_2 op) {
        ops.add(op);
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        fragment.mContainerId = containerViewId;
        fragment.mTag = tag;
        addOp(new q0_2(opcmd, fragment));
    }
}
