/*
 * Supplies the pages for ViewPagers across the launcher, with one adapter class serving several
 * different hosts. Each constructor fills a page list owned elsewhere (the Launcher's pageViews, a
 * PageHost's or PanelHost's pages, or the static ThemeRegistry.tiles) and records a type that
 * every PagerAdapter callback switches on. instantiateItem() then only looks up the prebuilt view
 * by position and attaches it, destroyItem() detaches it, and isViewFromObject() compares by
 * identity, so views are built once per adapter and reused as the pager scrolls. For type 0,
 * createPage() builds each home page from the dashboard settings: a dock or side app list, the
 * dashboard panel, a two-tab page, a dial pad, or a plain white page.
 */
package app.launcher.pages;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import util.PaintUtils;
import app.core.ActivityLauncher;
import c8.EmptyClickListener;
import e6.ThemeRegistry;
import f6.IconPaddingView;
import h7.ListPageBuilder;
import h7.PageChangeListener;
import l7.ColorPalette;
import launcher.tiles.TileGridView;
import r6.PageBuilder;
import r6.PageHost;
import r6.SizeCheckListener;
import r6.ThemeConfig;
import theme.ThemeHolder;
import u6.ItemAdapter;
import u6.PanelHost;
import u6.ThemePageHost;
import app.button.ShapeView;
import v5.IconPaddingListener;
import launcher.tiles.RoundedLayout;
import app.home.BrightnessCallListener;
import app.home.ButtonClickListener;
import app.home.ClearLongClickListener;
import app.home.DashboardPanel;
import app.home.EmptyFocusListener;
import app.home.PanelPagerAdapter;
import w4.AppListController;
import app.ui.DialRing;
import y7.TabIcon;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;
import com.lw.futuristiclauncher3.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

public final class LauncherPageAdapter extends PagerAdapter {
    /**
     * The host whose page list this adapter reads. Its runtime class must match type, because each
     * callback casts it without a check: Launcher for 0, PageHost for 1 and 4, PanelHost for 3 and
     * for 6 or any other value through the default branch. Types 2 and 5 read ThemeRegistry.tiles
     * instead of this field.
     */
    public final Object source;
    /**
     * Set once by whichever constructor ran (0 Launcher, 1 PageHost, 4 PageHost with variant, 5
     * ThemePageHost, 6 PanelHost) and read by getCount(), instantiateItem(), isViewFromObject()
     * and destroyItem() to pick their branch.
     */
    public final int type;

    /**
     * pageViews is cleared first, so a new adapter replaces the launcher's pages instead of
     * appending to them. After the loop, lastPageIndex is pageCount - 1. With pageCount 0, no page
     * is built and lastPageIndex keeps its old value.
     */
    public LauncherPageAdapter(Launcher launcher) {
        this.type = 0;
        this.source = launcher;
        launcher.pageViews.clear();
        for (int i = 0; i < launcher.dashboard.pageCount; i++) {
            // createPage() reads dashboard settings and Launcher.instance and writes launcher
            // fields such as slidingPanel and appListController, so the dashboard and the running
            // launcher must already exist when this adapter is built.
            launcher.pageViews.add(createPage(i));
            launcher.lastPageIndex = i;
        }
    }

    // page count
    @Override
    public final int getCount() {
        // Type 0 reads dashboard.pageCount live rather than pageViews.size(). The two must agree,
        // because instantiateItem() indexes pageViews by position. Every other type reports 2, which matches the
        // two pages each of their constructors adds.
        switch (this.type) {
            case 0:
                return ((Launcher) this.source).dashboard.pageCount;
            default:
                return 2;
        }
    }

    // item position
    @Override
    public final int getItemPosition() {
        // Returns -2, the value of PagerAdapter.POSITION_NONE, which marks an item as no longer
        // present rather than as unchanged.
        return -2;
    }

    // adds the page view for the given position to the container
    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // A view can have only one parent, so addView throws IllegalStateException if the page is
        // still attached. destroyItem() must have removed it before the same position is instantiated again.
        switch (this.type) {
            case 0:
                // pageViews was filled by the constructor in position order, so position must be
                // below its size.
                RelativeLayout relativeLayout = (RelativeLayout) ((Launcher) this.source).pageViews.get(position);
                viewGroup.addView(relativeLayout);
                // A new PageTouchListener is set on every attach, replacing the one from the
                // previous attach; it gets this adapter, the running Launcher.instance and mode 1.
                relativeLayout.setOnTouchListener(new PageTouchListener(this, Launcher.instance, 1));
                return relativeLayout;
            case 1:
                RelativeLayout relativeLayout2 = (RelativeLayout) ((PageHost) this.source).pages.get(position);
                viewGroup.addView(relativeLayout2);
                return relativeLayout2;
            case 2:
                // Types 2 and 5 share the static ThemeRegistry.tiles list, so building a type-5
                // adapter, which clears and refills that list, changes what any other adapter
                // reading it shows.
                View view = (View) ThemeRegistry.tiles.get(position);
                viewGroup.addView(view);
                return view;
            case 3:
                RelativeLayout relativeLayout3 = (RelativeLayout) ((PanelHost) this.source).pages.get(position);
                viewGroup.addView(relativeLayout3);
                return relativeLayout3;
            case 4:
                RelativeLayout relativeLayout4 = (RelativeLayout) ((PageHost) this.source).pages.get(position);
                viewGroup.addView(relativeLayout4);
                return relativeLayout4;
            case 5:
                View view2 = (View) ThemeRegistry.tiles.get(position);
                viewGroup.addView(view2);
                return view2;
            default:
                // Covers type 6 and any unlisted value, casting source to PanelHost.
                RelativeLayout relativeLayout5 = (RelativeLayout) ((PanelHost) this.source).pages.get(position);
                viewGroup.addView(relativeLayout5);
                return relativeLayout5;
        }
    }

    // whether the view is the page object
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Identity is enough because instantiateItem() returns the very view it adds.
        switch (this.type) {
            case 0:
                return view == obj;
            case 1:
                return view == obj;
            case 2:
                return view == obj;
            case 3:
                return view == obj;
            case 4:
                return view == obj;
            case 5:
                return view == obj;
            default:
                return view == obj;
        }
    }

    /**
     * Checks run in a fixed order. The app-list page at appListPage (dock or side style) comes
     * first, then the panel at dashboardPage, then the tab page at 0, then null at noPage, then the
     * dial pad at dialPadPage. Any other position gets a plain white page. When two of these hold the
     * same position, the earlier check wins, so reordering the checks changes which page appears.
     */
    public RelativeLayout createPage(int position) {
        // Layouts are inflated with the application context, while views created directly further
        // down use Launcher.instance or the dashboard's context.
        LayoutInflater layoutInflater = (LayoutInflater) ((Launcher) this.source).getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // home page with the app list sliding up from the dock
        if (((Launcher) this.source).dashboard.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && ((Launcher) this.source).dashboard.appListPage == position) {
            RelativeLayout dockLayout = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_default_dock, null);
            Launcher launcher = (Launcher) this.source;
            RelativeLayout relativeLayout = (RelativeLayout) dockLayout.findViewById(R.id.dockSeat);
            // The dock seat spans the full width and is dockHeight tall; the same dockHeight is
            // passed to setPanelHeight below, keeping the seat and the collapsed panel in step.
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, launcher.dockHeight));
            ImageView imageView = new ImageView(Launcher.instance);
            // The arrow is two units square, three units from the top, centred horizontally and
            // aligned to the parent top. The 180 degree turn makes the arrow_down drawable point up.
            int arrowSize = Launcher.instance.unitSize * 2;
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
            layoutParams3.setMargins(0, Launcher.instance.unitSize * 3, 0, 0);
            layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imageView.setLayoutParams(layoutParams3);
            imageView.setImageResource(R.drawable.arrow_down);
            imageView.setRotation(180.0f);
            relativeLayout.addView(imageView);
            SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) dockLayout.findViewById(R.id.sliding_layout_base);
            // Stored on the launcher so code outside this adapter can reach the panel; building a
            // new adapter replaces the reference.
            launcher.slidingPanel = slidingUpPanelLayout;
            slidingUpPanelLayout.setPanelHeight(launcher.dockHeight);
            launcher.slidingPanel.setShadowHeight(0);
            SlidingUpPanelLayout slidingUpPanelLayout2 = launcher.slidingPanel;
            if (slidingUpPanelLayout2 != null) {
                slidingUpPanelLayout2.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            launcher.allAppsLayout = (RelativeLayout) dockLayout.findViewById(R.id.slidingLayoutAllApps);
            // The all-apps layout starts fully transparent.
            launcher.allAppsLayout.setAlpha(0.0f);
            RelativeLayout relativeLayout2 = (RelativeLayout) dockLayout.findViewById(R.id.fragmentHomeBase);
            SlidingUpPanelLayout slidingUpPanelLayout3 = launcher.slidingPanel;
            // The callback receives the launcher and the dock seat that holds the arrow.
            SlidePanelCallback slidePanelCallback = new SlidePanelCallback(launcher, relativeLayout);
            // The listener list is locked while the callback is added, so the add cannot
            // interleave with other code that synchronizes on the same list.
            synchronized (slidingUpPanelLayout3.mPanelSlideListeners) {
                slidingUpPanelLayout3.mPanelSlideListeners.add(slidePanelCallback);
            }
            // In dock style the controller drives the all-apps layout inside the sliding panel; in
            // side style it drives a blank full-screen page instead. Only one position matches
            // appListPage, so one controller is set per adapter build.
            launcher.appListController = new AppListController(launcher.allAppsLayout);
            // If dashboardPage equals appListPage in dock style, the dock check runs first, so the
            // panel appears only inside the dock page and the dashboardPage branch is never
            // reached for that position.
            View panelView = launcher.dashboard.buildPanel();
            relativeLayout2.addView(panelView);
            // The panel's listener gets the launcher and mode 0, whereas instantiateItem() gives
            // whole pages a listener with the adapter and mode 1.
            panelView.setOnTouchListener(new PageTouchListener(launcher, Launcher.instance, 0));
            return dockLayout;
        }
        DashboardPanel dashboardPanel = ((Launcher) this.source).dashboard;
        if (dashboardPanel.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && ((Launcher) this.source).dashboard.appListPage == position) {
            RelativeLayout relativeLayout3 = new RelativeLayout(Launcher.instance);
            PaintUtils.setSize(MATCH_PARENT, MATCH_PARENT, relativeLayout3);
            ((Launcher) this.source).appListController = new AppListController(relativeLayout3);
            return relativeLayout3;
        }
        DashboardPanel dashboardPanel2 = ((Launcher) this.source).dashboard;
        // Checked only after both app-list styles, so an app-list page at the same position wins.
        if (dashboardPanel2.dashboardPage == position) {
            return dashboardPanel2.buildPanel();
        }
        // page with two tabs
        if (position == 0) {
            int height = Launcher.instance.screenHeight;
            int unitSize = Launcher.instance.unitSize;
            String themeColor = Launcher.instance.getThemeColor();
            int width = Launcher.instance.screenWidth;
            // The tab bar takes a twelfth of the screen height and DashboardPanel.pagerHeight gets the
            // rest, e.g. 200 and 2200 on a 2400 px screen.
            int tabBarHeight = height / 12;
            DashboardPanel.pagerHeight = height - tabBarHeight;
            Context context = dashboardPanel2.context;
            RelativeLayout relativeLayout4 = new RelativeLayout(context);
            relativeLayout4.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            relativeLayout4.addView(linearLayout);
            AppBarLayout appBarLayout = new AppBarLayout(context);
            appBarLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, tabBarHeight));
            appBarLayout.setOutlineProvider(null);
            // Prefixing "#00" to a six-digit themeColor gives an #AARRGGBB string with alpha 00,
            // so the bar is fully transparent; the pager, tab indicator and tab holders below use
            // the same transparent colour.
            appBarLayout.setBackgroundColor(Color.parseColor("#00" + themeColor));
            linearLayout.addView(appBarLayout);
            ViewPager pagerView = new ViewPager(context);
            pagerView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1.0f));
            // A generated id keeps the pager's id from clashing with other generated ids in the
            // hierarchy.
            pagerView.setId(View.generateViewId());
            pagerView.setBackgroundColor(Color.parseColor("#00" + themeColor));
            linearLayout.addView(pagerView);
            // The panel's context must be an androidx.fragment.app.FragmentActivity, or this cast throws
            // ClassCastException.
            FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            PanelPagerAdapter panelPagerAdapter = new PanelPagerAdapter(supportFragmentManager);
            pagerView.setCurrentItem(0);
            // With two tab pages and a limit of 2, both stay alive whichever one is shown, so
            // switching tabs does not recreate them.
            pagerView.setOffscreenPageLimit(2);
            pagerView.setAdapter(panelPagerAdapter);
            TabLayout tabLayout = new TabLayout(context);
            tabLayout.setLayoutParams(new AppBarLayout.LayoutParams(width, tabBarHeight));
            // setupWithViewPager creates one tab per adapter page, so the getTabAt(0) and
            // getTabAt(1) calls below need PanelPagerAdapter to report at least two pages, or
            // getTabAt returns null.
            tabLayout.setupWithViewPager(pagerView);
            appBarLayout.addView(tabLayout);
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00" + themeColor));
            // A transparent ripple colour means no visible ripple when a tab is pressed.
            tabLayout.setTabRippleColor(ColorStateList.valueOf(0));
            RelativeLayout relativeLayout5 = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            relativeLayout5.setLayoutParams(layoutParams4);
            // The rule is added after setLayoutParams but to the same params object, so it still
            // applies at the next layout.
            layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL);
            relativeLayout5.setBackgroundColor(Color.parseColor("#00" + themeColor));
            // The first tab's holder is shifted right by two and a half units, e.g. 100 px for a
            // 40 px unit.
            relativeLayout5.setX((unitSize * 5) / 2);
            tabLayout.getTabAt(0).setCustomView(relativeLayout5);
            // Tab icons are a ninth of the screen width square, e.g. 120 px on a 1080 px screen,
            // with one unit of padding on every side.
            int iconSize = width / 9;
            TabIcon tabIcon = new TabIcon(iconSize, iconSize, 0, dashboardPanel2.context, themeColor);
            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(iconSize, iconSize);
            tabIcon.setLayoutParams(layoutParams5);
            layoutParams5.addRule(RelativeLayout.CENTER_VERTICAL);
            relativeLayout5.addView(tabIcon);
            tabIcon.setPadding(unitSize, unitSize, unitSize, unitSize);
            tabIcon.setBackgroundColor(0);
            // Each TabIcon, the ShapeView and the DialRing built in this method are passed to the
            // same registry.
            Launcher.registry.register(tabIcon);
            RelativeLayout relativeLayout6 = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(iconSize, iconSize);
            relativeLayout6.setLayoutParams(layoutParams6);
            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams6.addRule(RelativeLayout.CENTER_VERTICAL);
            relativeLayout6.setBackgroundColor(Color.parseColor("#00" + themeColor));
            // The second tab's holder is aligned right and shifted by seven units, e.g. 280 px for
            // a 40 px unit.
            relativeLayout6.setX(unitSize * 7);
            tabLayout.getTabAt(1).setCustomView(relativeLayout6);
            TabIcon tabIcon2 = new TabIcon(iconSize, iconSize, 1, dashboardPanel2.context, themeColor);
            tabIcon2.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
            tabIcon2.setPadding(unitSize, unitSize, unitSize, unitSize);
            tabIcon2.setBackgroundColor(0);
            Launcher.registry.register(tabIcon2);
            relativeLayout6.addView(tabIcon2);
            // Selecting the first page again now that the adapter is attached, and marking the
            // first tab's view selected, makes the first tab look chosen from the start.
            pagerView.setCurrentItem(0);
            tabLayout.getTabAt(0).view.setSelected(true);
            // The listener gets both icons in tab order.
            pagerView.addOnPageChangeListener(new PageChangeListener(tabIcon, tabIcon2));
            return relativeLayout4;
        }
        DashboardPanel dashboardPanel3 = ((Launcher) this.source).dashboard;
        // No view is built for noPage; the constructor then stores null in pageViews at this
        // position.
        if (dashboardPanel3.noPage == position) {
            return null;
        }
        // dial pad page
        if (dashboardPanel3.dialPadPage == position) {
            int width = Launcher.instance.screenWidth;
            int height = Launcher.instance.screenHeight;
            String themeColor = Launcher.instance.getThemeColor();
            int unitSize = Launcher.instance.unitSize;
            Context context2 = dashboardPanel3.context;
            RelativeLayout relativeLayout7 = new RelativeLayout(context2);
            relativeLayout7.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            relativeLayout7.setBackgroundColor(0);
            // An empty spacer half the screen wide and a sixth of it high, nudged up by an eighth
            // of a unit; Java division gives -5 for a 40 px unit.
            int spacerWidth = width / 2;
            int spacerHeight = height / 6;
            int spacerY = -unitSize / 8;
            RelativeLayout relativeLayout8 = new RelativeLayout(context2);
            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(spacerWidth, spacerHeight);
            relativeLayout8.setY(spacerY);
            relativeLayout8.setBackgroundColor(0);
            relativeLayout8.setLayoutParams(layoutParams7);
            relativeLayout7.addView(relativeLayout8);
            // The number field is three quarters of the width and a twelfth of the height, e.g.
            // 810 by 200 on a 1080 by 2400 screen, placed five units down and centred
            // horizontally.
            int fieldWidth = (width * 3) / 4;
            int fieldHeight = height / 12;
            int margin = unitSize * 2;
            RelativeLayout relativeLayout9 = new RelativeLayout(context2);
            RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(fieldWidth, fieldHeight);
            layoutParams8.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayout9.setLayoutParams(layoutParams8);
            relativeLayout9.setY(unitSize * 5);
            relativeLayout9.setBackgroundColor(0);
            ShapeView shapeView2 = new ShapeView(fieldWidth, fieldHeight, context2, themeColor);
            RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(fieldWidth, fieldHeight);
            shapeView2.setLayoutParams(layoutParams9);
            shapeView2.setBackgroundColor(0);
            layoutParams9.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout9.addView(shapeView2);
            Launcher.registry.register(shapeView2);
            // number field of the dial pad
            DashboardPanel.searchField = new EditText(context2);
            // The text takes three quarters of the field minus a unit, e.g. 607 - 40 = 567 px,
            // leaving room on the right for the cancel icon.
            int textWidth = (fieldWidth * 3) / 4;
            RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(textWidth - unitSize, WRAP_CONTENT);
            DashboardPanel.searchField.setLayoutParams(layoutParams10);
            layoutParams10.addRule(RelativeLayout.CENTER_VERTICAL);
            DashboardPanel.searchField.setX(margin);
            DashboardPanel.searchField.setText("");
            DashboardPanel.searchField.setMaxLines(1);
            DashboardPanel.searchField.setEllipsize(TextUtils.TruncateAt.END);
            DashboardPanel.searchField.setClickable(true);
            // Disabled so the user cannot type into it, while code can still set its text; the
            // LengthFilter caps that text at 14 characters, and END gravity right-aligns it.
            DashboardPanel.searchField.setEnabled(false);
            DashboardPanel.searchField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
            DashboardPanel.searchField.setCursorVisible(true);
            DashboardPanel.searchField.setTextColor(Color.WHITE);
            DashboardPanel.searchField.setGravity(Gravity.END);
            DashboardPanel.searchField.setBackgroundColor(0);
            ActivityLauncher.applyTextStyle(DashboardPanel.searchField, 22, Launcher.instance.getTextSizeIndex(), "ffffff", Launcher.instance.getFontPath(), 0);
            shapeView2.addView(DashboardPanel.searchField);
            DashboardPanel.searchField.setOnFocusChangeListener(new EmptyFocusListener());
            ImageView imageView2 = new ImageView(context2);
            RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(fieldWidth / 9, fieldWidth / 9);
            imageView2.setLayoutParams(layoutParams11);
            layoutParams11.addRule(RelativeLayout.CENTER_VERTICAL);
            // The cancel icon is a ninth of the field width square and starts four fifths across
            // it, e.g. 90 px at x 648 for an 810 px field.
            imageView2.setX(fieldWidth - (fieldWidth / 5));
            imageView2.setBackgroundColor(0);
            imageView2.setImageResource(R.drawable.cancel);
            shapeView2.addView(imageView2);
            // Both the tap and the long press on the cancel icon go to the dashboard with index 0.
            imageView2.setOnClickListener(new ButtonClickListener(dashboardPanel3, 0));
            imageView2.setOnLongClickListener(new ClearLongClickListener(dashboardPanel3, 0));
            relativeLayout7.addView(relativeLayout9);
            Context context3 = dashboardPanel3.context;
            // The keypad box is fieldWidth wide and dialSize + width tall, e.g. 810 by 1260 with a
            // 180 px dial, and starts a quarter of the way down, e.g. 600 on 2400.
            int dialSize = width / 6;
            RelativeLayout relativeLayout10 = new RelativeLayout(context3);
            RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(fieldWidth, dialSize + width);
            relativeLayout10.setLayoutParams(layoutParams12);
            layoutParams12.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayout10.setY(height / 4);
            relativeLayout10.setBackgroundColor(0);
            // Keys are a quarter of the field width, e.g. 202 px for 810. Each createAppButton
            // call passes the key size, then the column offset, then the row offset, then the
            // label.
            int keySize = fieldWidth / 4;
            // keys in four rows of three
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, margin, unitSize, "1", themeColor));
            // Columns sit at margin (two units, e.g. 80), three eighths of the field (303) and
            // textWidth minus margin (607 - 80 = 527).
            int middleColumnX = (fieldWidth * 3) / 8;
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, middleColumnX, unitSize, "2", themeColor));
            int rightColumnX = textWidth - margin;
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, rightColumnX, unitSize, "3", themeColor));
            // Rows sit at one unit, key size plus margin, half the field plus three units and four
            // units plus textWidth: 40, 282, 525 and 767 for a 40 px unit and an 810 px field.
            int secondRowY = keySize + margin;
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, margin, secondRowY, "4", themeColor));
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, middleColumnX, secondRowY, "5", themeColor));
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, rightColumnX, secondRowY, "6", themeColor));
            int thirdRowY = (fieldWidth / 2) + (unitSize * 3);
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, margin, thirdRowY, "7", themeColor));
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, middleColumnX, thirdRowY, "8", themeColor));
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, rightColumnX, thirdRowY, "9", themeColor));
            int fourthRowY = (unitSize * 4) + textWidth;
            // The last row puts "*" left, "0" in the middle and "#" right, although "0" is added
            // first.
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, middleColumnX, fourthRowY, "0", themeColor));
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, margin, fourthRowY, "*", themeColor));
            relativeLayout10.addView(dashboardPanel3.createAppButton(context3, keySize, rightColumnX, fourthRowY, "#", themeColor));
            relativeLayout7.addView(relativeLayout10);
            Context context4 = dashboardPanel3.context;
            RelativeLayout relativeLayout11 = new RelativeLayout(context4);
            RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(dialSize + unitSize, dialSize + unitSize);
            relativeLayout11.setLayoutParams(layoutParams13);
            int launcherHeight = Launcher.instance.screenHeight;
            // The call button starts at four fifths of the screen height, e.g. 1920 of 2400. Its
            // box is one unit larger than the ring, e.g. 220 around 180, so the ring centred in
            // it keeps a margin.
            relativeLayout11.setY(launcherHeight - (launcherHeight / 5));
            layoutParams13.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The ring is dialSize square and centred in its larger box; the phone icon inside it
            // is half that size, e.g. 90 px in a 180 px ring.
            DialRing dialRing = new DialRing(dialSize, dialSize, 1, context4, themeColor);
            RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(dialSize, dialSize);
            dialRing.setLayoutParams(layoutParams14);
            dialRing.setBackgroundColor(0);
            layoutParams14.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout11.addView(dialRing);
            Launcher.registry.register(dialRing);
            ImageView imageView3 = new ImageView(context4);
            int phoneSize = dialSize / 2;
            RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(phoneSize, phoneSize);
            layoutParams15.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView3.setLayoutParams(layoutParams15);
            imageView3.setBackgroundColor(0);
            imageView3.setImageResource(R.drawable.phone);
            dialRing.addView(imageView3);
            // The click listener sits on the box holding the ring and icon, with index 2.
            relativeLayout11.setOnClickListener(new BrightnessCallListener(dashboardPanel3, context4, 2));
            relativeLayout7.addView(relativeLayout11);
            return relativeLayout7;
        }
        // Any position that matched no check above gets an empty white page.
        RelativeLayout relativeLayout12 = new RelativeLayout(Launcher.instance);
        relativeLayout12.setBackgroundColor(Color.WHITE);
        return relativeLayout12;
    }

    /**
     * Builds two pages for a PageHost: the page from PageBuilder(0), then a text-size page with a
     * sample-text header above three radio buttons in a scroll view.
     */
    public LauncherPageAdapter(PageHost pageHost) {
        this.type = 1;
        this.source = pageHost;
        pageHost.pages.clear();
        PageBuilder pageBuilder = new PageBuilder(0);
        pageHost.pages.add(pageBuilder.build());
        // init() runs before any of the config's fields are read; the launcher, sizes, colours,
        // font and selected index used below all come from it.
        ThemeConfig themeConfig = new ThemeConfig(3);
        themeConfig.init();
        Launcher launcher = themeConfig.launcher;
        RelativeLayout relativeLayout = new RelativeLayout(launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        LinearLayout linearLayout = new LinearLayout(launcher);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // parseColor needs backgroundHex to be six or eight hex digits, or it throws
        // IllegalArgumentException; accentHex and dividerHex are used the same way below.
        linearLayout.setBackgroundColor(Color.parseColor("#" + themeConfig.backgroundHex));
        // Setting a click listener makes the layout clickable, so taps on empty parts of the page
        // are consumed here rather than reaching views behind it.
        linearLayout.setOnClickListener(new EmptyClickListener());
        relativeLayout.addView(linearLayout);
        Launcher launcher2 = themeConfig.launcher;
        RelativeLayout relativeLayout2 = new RelativeLayout(launcher2);
        // The header is 15% of the screen height, e.g. 360 px on 2400, with the config padding on
        // every side.
        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, (themeConfig.screenHeight * 15) / 100));
        relativeLayout2.setBackgroundColor(0);
        LinearLayout linearLayout2 = new LinearLayout(launcher2);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        relativeLayout2.addView(linearLayout2);
        int padding = themeConfig.padding;
        relativeLayout2.setPadding(padding, padding, padding, padding);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        themeConfig.sampleText = new TextView(launcher2);
        themeConfig.sampleText.setLayoutParams(new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        linearLayout2.addView(themeConfig.sampleText);
        TextView textView = themeConfig.sampleText;
        int textPadding = themeConfig.padding;
        textView.setPadding(textPadding * 2, textPadding * 3, textPadding * 2, textPadding * 2);
        PaintUtils.setTextRes(launcher2, R.string.sample_text, themeConfig.sampleText);
        // Unit 1 is dp, so the spacing adds 10 dp converted to pixels and scales lines by 0.8.
        themeConfig.sampleText.setLineSpacing(TypedValue.applyDimension(1, 10.0f, launcher2.getResources().getDisplayMetrics()), 0.8f);
        themeConfig.sampleText.setGravity(Gravity.CENTER);
        // The sample text is styled at 22 with the current selectedIndex, the same index that
        // picks the checked button below.
        ActivityLauncher.applyTextStyle(themeConfig.sampleText, 22, themeConfig.selectedIndex, themeConfig.accentHex, themeConfig.fontPath, 0);
        themeConfig.sampleText.setMaxLines(Integer.MAX_VALUE);
        RelativeLayout relativeLayout3 = new RelativeLayout(launcher2);
        // The divider is contentWidth wide and a sixth of the padding tall, e.g. 5 px for padding
        // 30, pinned to the bottom of the header.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(themeConfig.contentWidth, themeConfig.padding / 6);
        relativeLayout3.setLayoutParams(layoutParams);
        layoutParams.setMargins(0, themeConfig.padding * 3, 0, 0);
        relativeLayout3.setBackgroundColor(Color.parseColor("#" + themeConfig.dividerHex));
        relativeLayout2.addView(relativeLayout3);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The header goes in at index 0 and the options at index 1 later; adding at index 1 needs
        // index 0 filled first, or addView throws.
        linearLayout.addView(relativeLayout2, 0);
        RelativeLayout relativeLayout4 = new RelativeLayout(themeConfig.launcher);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(themeConfig.contentWidth, MATCH_PARENT);
        relativeLayout4.setBackgroundColor(0);
        relativeLayout4.setLayoutParams(layoutParams2);
        ScrollView scrollView = new ScrollView(themeConfig.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(themeConfig.contentWidth, MATCH_PARENT));
        relativeLayout4.addView(scrollView);
        RelativeLayout relativeLayout5 = new RelativeLayout(themeConfig.launcher);
        relativeLayout5.setLayoutParams(new RelativeLayout.LayoutParams(themeConfig.contentWidth, MATCH_PARENT));
        relativeLayout5.setBackgroundColor(0);
        scrollView.addView(relativeLayout5);
        RadioGroup radioGroup = new RadioGroup(themeConfig.launcher);
        radioGroup.setLayoutParams(new RadioGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        // The radio group is indented by three paddings.
        radioGroup.setX(themeConfig.padding * 3);
        relativeLayout5.addView(radioGroup);
        AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(themeConfig.launcher);
        appCompatRadioButton.setLayoutParams(new RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        appCompatRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + themeConfig.accentHex)));
        appCompatRadioButton.setChecked(false);
        appCompatRadioButton.setText(themeConfig.launcher.getResources().getString(R.string.small));
        appCompatRadioButton.setPadding(themeConfig.padding, 0, 0, 0);
        // The buttons read small, medium and large with text sizes 12, 14 and 16; the second and
        // third get a 50 px top margin.
        ActivityLauncher.applyTextStyle(appCompatRadioButton, 12, 0, themeConfig.accentHex, themeConfig.fontPath, 0);
        radioGroup.addView(appCompatRadioButton);
        AppCompatRadioButton appCompatRadioButton2 = new AppCompatRadioButton(themeConfig.launcher);
        RadioGroup.LayoutParams layoutParams3 = new RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams3.setMargins(0, 50, 0, 0);
        appCompatRadioButton2.setLayoutParams(layoutParams3);
        appCompatRadioButton2.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + themeConfig.accentHex)));
        appCompatRadioButton2.setChecked(false);
        appCompatRadioButton2.setText(themeConfig.launcher.getResources().getString(R.string.medium));
        appCompatRadioButton2.setPadding(themeConfig.padding, 0, 0, 0);
        ActivityLauncher.applyTextStyle(appCompatRadioButton2, 14, 0, themeConfig.accentHex, themeConfig.fontPath, 0);
        radioGroup.addView(appCompatRadioButton2);
        AppCompatRadioButton appCompatRadioButton3 = new AppCompatRadioButton(themeConfig.launcher);
        RadioGroup.LayoutParams layoutParams4 = new RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams4.setMargins(0, 50, 0, 0);
        appCompatRadioButton3.setLayoutParams(layoutParams4);
        appCompatRadioButton3.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + themeConfig.accentHex)));
        appCompatRadioButton3.setChecked(false);
        appCompatRadioButton3.setText(themeConfig.launcher.getResources().getString(R.string.large));
        appCompatRadioButton3.setPadding(themeConfig.padding, 0, 0, 0);
        ActivityLauncher.applyTextStyle(appCompatRadioButton3, 16, 0, themeConfig.accentHex, themeConfig.fontPath, 0);
        radioGroup.addView(appCompatRadioButton3);
        // check the button of the current text size
        int selectedIndex = themeConfig.selectedIndex;
        // selectedIndex 0 checks small, 1 checks medium, and any other value checks large.
        if (selectedIndex == 0) {
            appCompatRadioButton.setChecked(true);
        } else {
            int selectedIndex2 = themeConfig.selectedIndex;
            if (selectedIndex2 == 1) {
                appCompatRadioButton2.setChecked(true);
            } else {
                appCompatRadioButton3.setChecked(true);
            }
        }
        // Each listener gets the config, the other two buttons and its own index 0, 1 or 2.
        appCompatRadioButton.setOnCheckedChangeListener(new r6.SizeCheckListener(themeConfig, appCompatRadioButton3, appCompatRadioButton2, 0));
        appCompatRadioButton2.setOnCheckedChangeListener(new r6.SizeCheckListener(themeConfig, appCompatRadioButton, appCompatRadioButton3, 1));
        appCompatRadioButton3.setOnCheckedChangeListener(new r6.SizeCheckListener(themeConfig, appCompatRadioButton, appCompatRadioButton2, 2));
        // ColorStateList uses the first state set that matches: the first entry supplies
        // secondaryHex, the enabled state the accent colour; the same list goes to all three
        // buttons.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{android.R.attr.state_enabled}}, new int[]{PaintUtils.parseColor(new StringBuilder("#"), themeConfig.secondaryHex), PaintUtils.parseColor(new StringBuilder("#"), themeConfig.accentHex)});
        appCompatRadioButton3.setSupportButtonTintList(colorStateList);
        appCompatRadioButton.setSupportButtonTintList(colorStateList);
        appCompatRadioButton2.setSupportButtonTintList(colorStateList);
        linearLayout.addView(relativeLayout4, 1);
        // The list now holds the PageBuilder page and then this settings page, the two entries
        // getCount() reports.
        pageHost.pages.add(relativeLayout);
    }

    /**
     * Builds two pages for a PageHost, from PageBuilder(1) and ListPageBuilder(0) in that order;
     * variant only selects this overload.
     */
    public LauncherPageAdapter(PageHost pageHost, int variant) {
        this.type = 4;
        this.source = pageHost;
        pageHost.pages.clear();
        PageBuilder pageBuilder = new PageBuilder(1);
        pageHost.pages.add(pageBuilder.build());
        ListPageBuilder listPageBuilder = new ListPageBuilder(0);
        pageHost.pages.add(listPageBuilder.build());
    }

    /**
     * Builds two pages for a PanelHost: a full-size page with a vertical RecyclerView over the
     * host's items and labels, then a page with a tile preview above the host's header view.
     */
    public LauncherPageAdapter(PanelHost panelHost, int variant) {
        this.type = 6;
        this.source = panelHost;
        panelHost.pages.clear();
        ArrayList arrayList = panelHost.pages;
        Launcher launcher = panelHost.launcher;
        RelativeLayout relativeLayout = new RelativeLayout(launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        RecyclerView recyclerView = new RecyclerView(panelHost.launcher, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
        layoutParams.gravity = 1;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setPadding(0, 0, 0, 0);
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, so it can
        // skip relayout of itself on item changes.
        recyclerView.setHasFixedSize(true);
        relativeLayout.addView(recyclerView);
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ItemAdapter(panelHost.items, panelHost.labels));
        arrayList.add(relativeLayout);
        Launcher launcher2 = panelHost.launcher;
        RelativeLayout relativeLayout2 = new RelativeLayout(launcher2);
        relativeLayout2.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        relativeLayout2.setPadding(0, 20, 0, 0);
        Launcher launcher3 = panelHost.launcher;
        // headerLayout and previewGrid are stored on the host, so its code can reach them later; a
        // new adapter replaces both.
        panelHost.headerLayout = new LinearLayout(launcher3);
        panelHost.headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(panelHost.screenWidth, WRAP_CONTENT));
        panelHost.headerLayout.setOrientation(LinearLayout.VERTICAL);
        panelHost.headerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // On a 1080 px screen the preview is 972 wide, a cell 243, and the height 60 + 729 = 789,
        // three and a quarter cells.
        int previewWidth = (panelHost.screenWidth * 90) / 100;
        int cellHeight = previewWidth / 4;
        int previewHeight = (cellHeight / 4) + (cellHeight * 3);
        // items must be non-empty and its first element a ThemeHolder, or get(0) or the cast
        // throws.
        ThemeHolder firstItem = (ThemeHolder) panelHost.items.get(0);
        panelHost.previewGrid = new TileGridView(panelHost.launcher, previewWidth, previewHeight, panelHost.colors, firstItem, 3);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        ((TileGridView) panelHost.previewGrid).setLayoutParams(layoutParams3);
        layoutParams3.setMargins(0, 0, 0, 0);
        ((TileGridView) panelHost.previewGrid).setBackgroundColor(0);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Preview at index 0, then the view from createHeader() at index 1.
        panelHost.headerLayout.addView((TileGridView) panelHost.previewGrid, 0);
        panelHost.headerLayout.addView(panelHost.createHeader(), 1);
        relativeLayout2.addView(panelHost.headerLayout);
        arrayList.add(relativeLayout2);
    }

    /**
     * Fills the static ThemeRegistry.tiles with two rounded pages: a scrolling colour palette and
     * an icon padding slider.
     */
    public LauncherPageAdapter(ThemePageHost themePageHost, int variant) {
        this.type = 5;
        this.source = themePageHost;
        ArrayList tiles = ThemeRegistry.tiles;
        // Clearing the shared static list drops the pages of any earlier adapter that filled it.
        tiles.clear();
        RoundedLayout roundedLayout = new RoundedLayout(themePageHost.launcher, themePageHost.theme, 1);
        roundedLayout.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        roundedLayout.setBackgroundColor(0);
        ScrollView scrollView = new ScrollView(themePageHost.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // fillViewport stretches the content to at least the scroll view's height.
        scrollView.setFillViewport(true);
        roundedLayout.addView(scrollView);
        scrollView.setBackgroundColor(0);
        LinearLayout linearLayout = new LinearLayout(themePageHost.launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The top padding centres a band of itemSize height on the screen, e.g. (2400 - 900) / 2 =
        // 750.
        linearLayout.setPadding(0, (themePageHost.screenHeight - themePageHost.itemSize) / 2, 0, 0);
        linearLayout.setBackgroundColor(0);
        scrollView.addView(linearLayout);
        float itemSize = themePageHost.itemSize;
        float gap = 0.02f * itemSize;
        // Integer division: 20 colours give rows 2, so the palette below spans three rows.
        int rows = themePageHost.config.colors.size() / 7;
        ColorPalette colorPalette = new ColorPalette(themePageHost.launcher, themePageHost.config, themePageHost.itemSize);
        // palette height: rows + 1 swatches of seven per row plus the gaps between them
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(themePageHost.itemSize, (int) ((gap * (rows + 2)) + ((rows + 1) * ((itemSize - (8 * gap)) / 7))));
        // E.g. itemSize 900 and 21 colours: gap 18, rows 3, swatch (900 - 144) / 7 = 108, height
        // 18 × 5 + 4 × 108 = 522.
        colorPalette.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        colorPalette.setBackgroundColor(0);
        linearLayout.addView(colorPalette);
        // Colour selections go to the host's onColorSelected.
        colorPalette.setOnColorSelectListener(themePageHost::onColorSelected);
        tiles.add(roundedLayout);
        RoundedLayout roundedLayout2 = new RoundedLayout(themePageHost.launcher, themePageHost.theme, 1);
        roundedLayout2.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // A 20 dp side margin, e.g. 60 px at density 3, leaves a 960 px slider on 1080, 16% of
        // that tall: 153 px.
        int sideMargin = ActivityLauncher.dpToPx(20.0f);
        int sliderWidth = Launcher.instance.screenWidth - (sideMargin * 2);
        IconPaddingView iconPaddingView = new IconPaddingView(themePageHost.launcher);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(sliderWidth, (sliderWidth * 16) / 100);
        layoutParams2.setMargins(sideMargin, ActivityLauncher.dpToPx(20), 0, 0);
        iconPaddingView.setLayoutParams(layoutParams2);
        roundedLayout2.addView(iconPaddingView);
        // The current padding is set before the listener is attached, so any change callback from
        // this call finds no listener.
        iconPaddingView.setIconPaddingValue(themePageHost.config.iconPadding);
        iconPaddingView.setOnIconPaddingChange(new IconPaddingListener(themePageHost));
        tiles.add(roundedLayout2);
    }

    // removes a page view from the container
    @Override
    public final void destroyItem(ViewGroup viewGroup, Object obj) {
        // This mirrors instantiateItem(): the object removed is the page view itself, so the same view can be
        // attached again later.
        switch (this.type) {
            case 0:
                viewGroup.removeView((View) obj);
                return;
            case 1:
                viewGroup.removeView((View) obj);
                return;
            case 2:
                viewGroup.removeView((View) obj);
                return;
            case 3:
                viewGroup.removeView((View) obj);
                return;
            case 4:
                viewGroup.removeView((View) obj);
                return;
            case 5:
                viewGroup.removeView((View) obj);
                return;
            default:
                // Covers type 6 and any unlisted value.
                viewGroup.removeView((View) obj);
                return;
        }
    }
}
