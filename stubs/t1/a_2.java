// Stand-in for androidx.viewpager.widget.PagerAdapter: the hooks a pager calls to create, show and remove pages.
package t1;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    // destroyItem
    public abstract void a(ViewGroup container, Object object);

    // finishUpdate
    public void b() {
    }

    // getCount
    public abstract int c();

    // getItemPosition; -1 means unchanged
    public int d() {
        return -1;
    }

    // instantiateItem
    public abstract Object e(ViewGroup container, int position);

    // isViewFromObject
    public abstract boolean f(View view, Object object);

    public void g() {
    }

    public void h() {
    }

    // setPrimaryItem
    public void i(Object object) {
    }

    // startUpdate
    public void k(ViewGroup container) {
    }
}
