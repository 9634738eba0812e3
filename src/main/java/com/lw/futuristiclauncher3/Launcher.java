/*
 * Builds the home screen once per onCreate. It derives the sizes from the screen width, opens the
 * preferences, creates the dashboard and the long-lived shared views, loads the app list, and then
 * puts a full-screen ViewPager inside a black FrameLayout root, opened at the dashboard page. The
 * static instance and registry are set here, so other classes can reach the activity and the
 * registered widgets. A minute-tick receiver, registered last and removed in onDestroy, refreshes
 * the registered clock. Options and other full-screen views go into the single overlay slot over
 * the pager, which showOverlay fills and closeOverlay and the back key empty.
 */
package com.lw.futuristiclauncher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.core.ActivityLauncher;
import app.core.AppEntry;
import app.core.AppHolder;
import app.core.PrefStore;
import app.core.WidgetRegistry;
import app.home.DashboardPanel;
import app.home.SharedViews;
import app.launcher.pages.LauncherPageAdapter;
import app.music.MusicView;
import app.theme.ThemeConsts;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Locale;

import notes.NotesLayoutHolder;
import quotes.QuoteViews;
import r6.PageHost;
import u6.PanelHost;
import u6.ThemePageHost;
import util.NoteStore;
import w4.AppListController;

/**
 * The home screen: a pager of four pages (0 quotes and notes, 1 the dashboard, 2 the dial pad, 3
 * the app list), with the options and the weather panel shown over it.
 */
public class Launcher extends FragmentActivity {

    /**
     * Assigned at the start of onCreate. Views such as MusicSpinner read it in their constructors,
     * so it must be set before any of them is built.
     */
    public static Launcher instance;
    /**
     * Replaced with a new registry on each onCreate. timeTick reads its clockView on every minute.
     */
    public static WidgetRegistry registry;

    public PrefStore prefStore;
    public int screenWidth, screenHeight, spacing, padding, unitSize, dockHeight;
    public String accentColor;
    public int iconOption;
    public final ArrayList appList = new ArrayList();
    public final ArrayList pageViews = new ArrayList();
    public int lastPageIndex;
    public DashboardPanel dashboard;
    public ViewPager viewPager;
    public SlidingUpPanelLayout slidingPanel;
    public RelativeLayout allAppsLayout;
    public AppListController appListController;
    public FrameLayout root;
    public View overlay;
    public Typeface typeface;

    // The clock is refreshed on each minute tick.
    public final BroadcastReceiver timeTick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // clockView stays null until a clock has been registered, and then the tick does
            // nothing.
            if (registry.clockView != null) {
                registry.clockView.updateTime();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so the views and panels built below that read Launcher.instance find this
        // activity.
        instance = this;
        // Sizes follow the screen width: 1080 px gives spacing 20, unitSize 40 and padding 10.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        spacing = screenWidth / 54;
        unitSize = screenWidth / 27;
        padding = spacing / 2;
        // A screen height of 2400 gives a dock of 300.
        dockHeight = screenHeight / 8;
        prefStore = new PrefStore(this);
        // The static copy lets other classes share this store instead of opening their own.
        PrefStore.preferences = prefStore;
        // The device's language until one is stored: the date row shortens English weekdays.
        if (prefStore.getString(R.string.pref_key__language_code, "").isEmpty()) {
            prefStore.setString(R.string.pref_key__language_code, Locale.getDefault().getLanguage());
        }
        AppHolder.get().prefs = prefStore;
        // This needs prefStore, because getThemeColor reads the theme colour through it.
        accentColor = getThemeColor();
        registry = new WidgetRegistry();
        // getFontPath, and so getTypeface, read dashboard.fontPath, so nothing may ask for the
        // typeface before this line.
        dashboard = new DashboardPanel(this, this, prefStore);
        NoteStore.load(this);
        // The long-lived views that the pages re-parent each time they are built.
        DashboardPanel.sharedViews = new SharedViews();
        DashboardPanel.sharedViews.musicView = new MusicView(this);
        DashboardPanel.sharedViews.quoteViews = new QuoteViews(this);
        DashboardPanel.notesHolder = new SharedViews();
        DashboardPanel.notesHolder.content = new NotesLayoutHolder(this);
        // Filled before the pager gets its adapter, so the pages can use appList when they are
        // built.
        loadApps();

        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);
        viewPager = new ViewPager(this);
        // Views made in code have no id, so the pager gets a unique one.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new LauncherPageAdapter(this));
        // The index comes from DashboardPanel, not a fixed number, and handleGesture code 4 uses
        // the same index.
        viewPager.setCurrentItem(dashboard.dashboardPage);
        // ACTION_TIME_TICK reaches only receivers registered in code, once each minute. onDestroy
        // unregisters it, and that removal must stay paired with this call.
        registerReceiver(timeTick, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(timeTick);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key never leaves the launcher. It only removes an open overlay, and with none
        // open it does nothing.
        closeOverlay();
    }

    /** The launchable apps of the device, this launcher left out, sorted by label. */
    public final void loadApps() {
        appList.clear();
        PackageManager pm = getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            // Skips this launcher's own launcher activity.
            if (info.activityInfo.packageName.equals(getPackageName())) continue;
            AppEntry app = new AppEntry();
            app.packageName = info.activityInfo.packageName;
            app.label = info.loadLabel(pm).toString();
            appList.add(app);
        }
        // appList is a raw list, so both items are cast. The comparison ignores case, so "apps"
        // sorts before "Browser".
        appList.sort((a, b) -> ((AppEntry) a).label.compareToIgnoreCase(((AppEntry) b).label));
    }

    public final String getThemeColor() {
        return prefStore.getThemeColor();
    }

    public final String getFontPath() {
        return dashboard.fontPath;
    }

    public final Typeface getTypeface() {
        // Created from the font asset on the first call and cached in typeface afterwards.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), getFontPath());
        }
        return typeface;
    }

    public final int getTextSizeIndex() {
        return prefStore.getTextSizeIndex();
    }

    public final int getIconShape() {
        // Returns 0 when no shape has been stored.
        return prefStore.getInt(R.string.pref_key__icon_shape, 0);
    }

    public final String getLauncherTheme() {
        return ThemeConsts.selectedTheme;
    }

    /** The size a preview tile is drawn at before it is scaled into its box. */
    public final int getTileSize() {
        // A width of 1080 gives 216.
        return screenWidth / 5;
    }

    /** 1 previous home page, 2 next, 3 the app list, 4 the dashboard, 5 the options. */
    public final void handleGesture(int code) {
        // At the first or last page, ViewPager keeps the index in range, so codes 1 and 2 leave
        // the page unchanged. Code 5, and any other code not listed, opens the options.
        switch (code) {
            case 1:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case 2:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case 3:
                viewPager.setCurrentItem(dashboard.appListPage);
                break;
            case 4:
                viewPager.setCurrentItem(dashboard.dashboardPage);
                break;
            default:
                openOptions();
                break;
        }
    }

    /** Lists the settings pagers; each entry opens its pager full screen. */
    public static void openOptions() {
        Launcher launcher = instance;
        LinearLayout list = new LinearLayout(launcher);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setGravity(Gravity.CENTER);
        list.setBackgroundColor(Color.BLACK);
        int[] names = {R.string.options_text_size, R.string.options_colors, R.string.options_themes, R.string.options_more};
        for (int i = 0; i < names.length; i++) {
            // The lambda below needs an effectively final copy of i.
            int entry = i;
            TextView item = new TextView(launcher);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, launcher.spacing * 2, 0, launcher.spacing * 2);
            ActivityLauncher.applyTextStyle(item, 20, launcher.getTextSizeIndex(), launcher.getThemeColor(), launcher.getTypeface(), 0);
            item.setOnClickListener(view -> {
                // The entries follow the order of names: text size opens PageHost with 1, colours
                // opens ThemePageHost, themes opens PanelHost, and the last entry opens PageHost
                // with 4.
                switch (entry) {
                    case 0 -> new PageHost(launcher, 1);
                    case 1 -> new ThemePageHost(launcher);
                    case 2 -> new PanelHost(launcher);
                    default -> new PageHost(launcher, 4);
                }
            });
            list.addView(item);
        }
        // The list replaces any open overlay.
        launcher.showOverlay(list);
    }

    /** A long press on a weather view or the music spinner. */
    public static void onWidgetAction() {
        // A long press therefore does the same as handleGesture code 5.
        openOptions();
    }

    /** Shows view full screen over the home pager, in place of any earlier one. */
    public final void showOverlay(View view) {
        // Clearing first keeps at most one overlay on root. A view added later is drawn above the
        // pager.
        closeOverlay();
        overlay = view;
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final void closeOverlay() {
        if (overlay != null) {
            root.removeView(overlay);
            // Clearing the field lets closeOverlay run again without touching root.
            overlay = null;
        }
    }
}
