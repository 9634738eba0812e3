// Stand-in for androidx.fragment.app.FragmentTransaction: the list of ops its manager runs in order.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    // One command (1 add, 6 detach, 7 attach) on one fragment.
    public static class Op {
        final int cmd;
        final Fragment fragment;

        public Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    public boolean mAddToBackStack;
    // Read by FragmentManager.execSingleAction.
    final ArrayList ops = new ArrayList();

    public void addOp(Op op) {
        ops.add(op);
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        fragment.mContainerId = containerViewId;
        fragment.mTag = tag;
        addOp(new Op(opcmd, fragment));
    }
}
