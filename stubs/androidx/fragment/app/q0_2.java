// Stand-in for androidx.fragment.app.FragmentTransaction.Op: one command (1 add, 6 detach, 7 attach) on one fragment.
package androidx.fragment.app;

public class q0_2 {
    final int cmd;
    final Fragment fragment;

    public q0_2(int cmd, Fragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
