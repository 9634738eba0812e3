// Stand-in for androidx.fragment.app.Fragment (the subclass the pages extend): host, context, onCreate and onCreateView hooks.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class u_2 extends Fragment {
    // Set by the fragment manager when the fragment is added.
    public w_2 x;

    // The host activity, or null before the fragment is added.
    public Context j() {
        return x == null ? null : x.g;
    }

    // onCreate
    public void u(Bundle savedInstanceState) {
    }

    // onCreateView
    public View v(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
