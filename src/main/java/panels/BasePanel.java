package panels;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.PrefStore;

import com.lw.futuristiclauncher3.Launcher;

/**
 * Sizes, font and stored weather for a weather panel, read from the Launcher when the panel is
 * built. target is the package of an installed weather app (the one that opens for the weather
 * category), and ready says whether there is one.
 */
public abstract class BasePanel
{
    public Context context; public int width; public int height; public int spacing; public int blockSize; public int textScale;
    public Typeface font; public PrefStore weatherInfo; public String target; public boolean ready;

    public BasePanel()
    {
        Launcher launcher=Launcher.instance;
        context=launcher;
        width=launcher.screenWidth;
        height=launcher.screenHeight;
        spacing=launcher.spacing;
        // 1080 px wide gives 1440: the city button, a quarter of it, holds its label and the city
        // line at the largest text size.
        blockSize=launcher.screenWidth*4/3;
        textScale=launcher.getTextSizeIndex();
        font=launcher.getTypeface();
        weatherInfo=launcher.prefStore;
        target=findWeatherApp();
        ready=target!=null;
    }

    /** Package of the activity that handles the weather app category, or null if none. */
    public final String findWeatherApp()
    {
        PackageManager pm=context.getPackageManager();
        // The category goes on the intent itself: a package manager that ignores selectors would
        // match a main selector intent's MAIN/LAUNCHER, which any launchable app (this one too) has.
        Intent intent=new Intent(Intent.ACTION_MAIN).addCategory("android.intent.category.APP_WEATHER");
        ResolveInfo info=pm.resolveActivity(intent, 0);
        if (info==null || info.activityInfo==null) return null;
        return info.activityInfo.packageName;
    }

    /** An empty line of the given width, one spacing tall, above the "change city" label. */
    public final TextView createTitleView(final int width)
    {
        TextView view=new TextView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, spacing));
        view.setText("");
        return view;
    }
}
