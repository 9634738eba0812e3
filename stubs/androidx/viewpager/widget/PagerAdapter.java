// Stand-in for androidx.viewpager.widget.PagerAdapter: the hooks a pager calls to create, show and remove pages.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract void destroyItem(ViewGroup container, Object object);

    public void finishUpdate() {
    }

    public abstract int getCount();

    // -1 means unchanged
    public int getItemPosition() {
        return -1;
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    // The pager here keeps no state, so nothing calls these two.
    public void restoreState() {
    }

    public void saveState() {
    }

    public void setPrimaryItem(Object object) {
    }

    public void startUpdate(ViewGroup container) {
    }
}
