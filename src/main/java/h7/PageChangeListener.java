package h7;

import androidx.viewpager.widget.ViewPager;
import y7.TabIcon;

/**
 * Marks the icon of the selected tab on the two-tab page, so it shows filled.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener
{
    public final TabIcon first; public final TabIcon second;

    public PageChangeListener(final TabIcon first,final TabIcon second)
    {
        this.first=first; this.second=second;
    }

    @Override
    public final void onPageSelected(final int position)
    {
        first.setSelected(position==0);
        second.setSelected(position==1);
    }
}
