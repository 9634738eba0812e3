// Stand-in for androidx.fragment.app.FragmentManager: keeps added fragments and runs add/detach/attach ops on their views.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentHostCallback host;
    private final ArrayList added = new ArrayList();

    FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Object o : added) {
            Fragment f = (Fragment) o;
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public List getFragments() {
        return added;
    }

    // Runs the ops at once, in order. There is no back stack, so allowOptimization is ignored.
    public void execSingleAction(BackStackRecord record, boolean allowOptimization) {
        for (Object o : record.ops) {
            FragmentTransaction.Op op = (FragmentTransaction.Op) o;
            Fragment f = op.fragment;
            switch (op.cmd) {
                case 1:
                    f.mFragmentManager = this;
                    f.mHost = host;
                    if (!added.contains(f)) {
                        added.add(f);
                    }
                    f.onCreate(null);
                    createView(f);
                    break;
                case 6:
                    // Like the library, a detached fragment loses its view.
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    break;
                case 7:
                    if (f.mView == null) {
                        createView(f);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // Builds the fragment's view and puts it in its container, found through the host activity.
    private void createView(Fragment f) {
        View found = host.mActivity.findViewById(f.mContainerId);
        ViewGroup container = found instanceof ViewGroup ? (ViewGroup) found : null;
        f.mView = f.onCreateView(LayoutInflater.from(host.mActivity), container);
        if (f.mView != null && container != null) {
            container.addView(f.mView);
        }
    }
}
