// Stand-in for com.google.android.material.tabs.TabLayout: a row of equal tabs that switch a pager and follow its page.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {

    // One tab, whose view holds a custom view.
    public static class Tab {
        public View view;

        public void setCustomView(View custom) {
            ((ViewGroup) view).addView(custom);
        }
    }

    private final ArrayList tabs = new ArrayList();
    // Stored only; the stand-in draws no indicator or ripple.
    private int indicatorColor;
    private ColorStateList rippleColor;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    // One tab per adapter page; clicking a tab selects its page.
    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        tabs.clear();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            FrameLayout view = new FrameLayout(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            view.setClickable(true);
            view.setOnClickListener(v -> pager.setCurrentItem(index));
            Tab tab = new Tab();
            tab.view = view;
            tabs.add(tab);
            addView(view);
        }
        pager.addOnPageChangeListener(position -> {
            for (int i = 0; i < tabs.size(); i++) {
                ((Tab) tabs.get(i)).view.setSelected(i == position);
            }
        });
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorColor = color;
    }

    public void setTabRippleColor(ColorStateList color) {
        rippleColor = color;
    }

    public Tab getTabAt(int index) {
        return (Tab) tabs.get(index);
    }
}
