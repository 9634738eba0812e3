// Stand-in for androidx.viewpager.widget.ViewPager: shows one adapter page at a time; pages switch only through setCurrentItem.
package t1;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class i_2 extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private a_2 adapter;
    private int current;
    private Object page;
    private int pagePosition = -1;
    private final ArrayList listeners = new ArrayList();

    public i_2(Context context) {
        super(context);
    }

    public void setAdapter(a_2 newAdapter) {
        if (adapter != null && page != null) {
            adapter.k(this);
            adapter.a(this, page);
            adapter.b();
        }
        page = null;
        pagePosition = -1;
        adapter = newAdapter;
        if (adapter != null && isAttachedToWindow()) {
            show(current);
        }
    }

    public a_2 getAdapter() {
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

    public void b(OnPageChangeListener listener) {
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
        int count = adapter.c();
        if (count <= 0) {
            return;
        }
        int n = Math.max(0, Math.min(item, count - 1));
        // The page on screen is already this one; making it again would add its view twice.
        if (page != null && n == pagePosition) {
            current = n;
            return;
        }
        adapter.k(this);
        if (page != null) {
            adapter.a(this, page);
        }
        Object obj = adapter.e(this, n);
        adapter.i(obj);
        adapter.b();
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
