// Stand-in for androidx.fragment.app.Fragment: the fields the pager adapter and the fragment manager read and write.
package androidx.fragment.app;

import android.view.View;

public class Fragment {
    public FragmentManager mFragmentManager;
    public boolean mMenuVisible = true;
    // Root view while added or attached; null once detached.
    public View mView;
    public String mTag;
    public int mContainerId;
    public boolean mUserVisibleHint = true;

    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }
}
