package h7;

import androidx.viewpager.widget.ViewPager;
import app.home.DashboardPanel;
import y7.TabIcon;

/**
 * Marks the icon of the selected tab on the two-tab page, so it shows filled.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener
{
    public final DashboardPanel panel; public final TabIcon first; public final TabIcon second; public final int code;

    public PageChangeListener(final DashboardPanel panel,final TabIcon first,final TabIcon second,final int code)
    {
        this.panel=panel; this.first=first; this.second=second; this.code=code;
    }

    @Override
    public final void onPageSelected(final int position)
    {
        first.setSelected(position==0);
        second.setSelected(position==1);
    }
}
