package w4;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ActivityLauncher;
import app.core.AppEntry;
import app.launcher.pages.PageTouchListener;

import com.lw.futuristiclauncher3.Launcher;

/**
 * The all-apps list: a full-screen scrolling column with one row (icon and white label) per entry
 * of Launcher.appList. Tapping a row launches that app. The scroll view takes every touch on the
 * page, so it hands each to the page's gestures first: a fling or a double tap works wherever it
 * starts, and a fling that moves the page takes the page, and the row's tap with it, off screen.
 */
public final class AppListController
{
    public final RelativeLayout layout; public final ScrollView scrollView; public final LinearLayout list;

    public AppListController(final RelativeLayout layout)
    {
        this.layout=layout;
        Launcher launcher=Launcher.instance;
        Context context=layout.getContext();
        final PageTouchListener gestures=new PageTouchListener(this, launcher, 1);
        scrollView=new ScrollView(context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) { gestures.onTouch(this, event); return super.dispatchTouchEvent(event); }
        };
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(scrollView);
        list=new LinearLayout(context);
        list.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        // e.g. 1080 wide gives rows of 135 with 90 px icons
        int rowHeight=launcher.screenWidth/8;
        int iconSize=rowHeight*2/3;
        int gap=launcher.spacing;
        PackageManager pm=context.getPackageManager();
        if (launcher.appList==null) return;
        for (Object item : launcher.appList)
        {
            final AppEntry entry=(AppEntry) item;
            LinearLayout row=new LinearLayout(context);
            row.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, rowHeight));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(gap, 0, gap, 0);
            ImageView icon=new ImageView(context);
            LinearLayout.LayoutParams iconParams=new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.setMargins(0, 0, gap, 0);
            icon.setLayoutParams(iconParams);
            icon.setImageDrawable(loadIcon(pm, entry.packageName));
            row.addView(icon);
            TextView label=new TextView(context);
            label.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
            label.setText(entry.label);
            label.setTextColor(Color.WHITE);
            label.setTypeface(launcher.getTypeface());
            label.setMaxLines(1);
            row.addView(label);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { ActivityLauncher.launchApp(entry, null); }
            });
            list.addView(row);
        }
    }

    /** The app's icon, or null (no icon) when the package is not installed. */
    public static Drawable loadIcon(final PackageManager pm,final String pkg)
    {
        if (pm==null || pkg==null) return null;
        try { return pm.getApplicationIcon(pkg); } catch (final PackageManager.NameNotFoundException e) { return null; }
    }
}
