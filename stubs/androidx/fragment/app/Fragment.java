// Stand-in for androidx.fragment.app.Fragment: host, context, onCreate and onCreateView hooks, and the fields the pager adapter and the fragment manager read and write.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentManager mFragmentManager;
    // Set by the fragment manager when the fragment is added.
    public FragmentHostCallback mHost;
    public boolean mMenuVisible = true;
    // Root view while added or attached; null once detached.
    public View mView;
    public String mTag;
    public int mContainerId;
    public boolean mUserVisibleHint = true;

    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }

    // The host activity, or null before the fragment is added.
    public Context getContext() {
        return mHost == null ? null : mHost.mActivity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
