// Stand-in for androidx.viewpager.widget.ViewPager: shows one adapter page at a time; pages switch only through setCurrentItem.
package androidx.viewpager.widget;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private PagerAdapter adapter;
    private int current;
    private Object page;
    private int pagePosition = -1;
    private final ArrayList listeners = new ArrayList();

    public ViewPager(Context context) {
        super(context);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null && page != null) {
            adapter.startUpdate(this);
            adapter.destroyItem(this, page);
            adapter.finishUpdate();
        }
        page = null;
        pagePosition = -1;
        adapter = newAdapter;
        if (adapter != null && isAttachedToWindow()) {
            show(current);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    // Before the pager is attached this only records the index.
    public void setCurrentItem(int item) {
        if (adapter != null && isAttachedToWindow()) {
            show(item);
        } else {
            current = item;
        }
    }

    public int getCurrentItem() {
        return current;
    }

    // Only one page exists at a time, so the limit is ignored.
    public void setOffscreenPageLimit(int limit) {
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    // Fragment pages find their container through the activity, so pages are made only once
    // the pager is in a window.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && page == null) {
            show(current);
        }
    }

    private void show(int item) {
        int count = adapter.getCount();
        if (count <= 0) {
            return;
        }
        int n = Math.max(0, Math.min(item, count - 1));
        // The page on screen is already this one; making it again would add its view twice.
        if (page != null && n == pagePosition) {
            current = n;
            return;
        }
        adapter.startUpdate(this);
        if (page != null) {
            adapter.destroyItem(this, page);
        }
        Object obj = adapter.instantiateItem(this, n);
        adapter.setPrimaryItem(obj);
        adapter.finishUpdate();
        page = obj;
        pagePosition = n;
        boolean changed = n != current;
        current = n;
        if (changed) {
            for (Object l : new ArrayList(listeners)) {
                ((OnPageChangeListener) l).onPageSelected(n);
            }
        }
    }
}
