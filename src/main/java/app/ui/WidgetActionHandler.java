/*
 * Turns touches and gestures on one widget view into launcher actions. The type given at
 * construction names the layout's class, and onTouch casts to it: 0 DateView, 1 TemperatureView, 2
 * TemperatureDialView, 3 ScaleDialView, anything else MusicSpinner. Gestures reach
 * Launcher.instance.handleGesture the same way for every type, while bindView and onTouch branch
 * on type. The width and height bound the area in which a press counts.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import core.ActionHandler;
import app.core.ActivityLauncher;
import app.core.AppEntry;
import app.core.AppHolder;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ring.MusicSpinner;

public final class WidgetActionHandler extends ActionHandler
{
    public final RelativeLayout layout; public final int width; public final int height; public final int type;

    /**
     * width and height should match the view's drawing size, because onTouch accepts only presses
     * strictly inside them.
     */
    public WidgetActionHandler(final RelativeLayout layout,final Context context,final int width,final int height,final int type)
    {
        super(context); this.type=type; this.layout=layout; this.width=width; this.height=height;
    }

    /**
     * Every gesture callback sends its own code to handleGesture whatever the type: a fling right
     * sends 1, left 2, up 3, down 4, and a double tap 5.
     */
    @Override
    public final void doubleTap() { switch (type) { case 0: Launcher.instance.handleGesture(5); break; case 1: Launcher.instance.handleGesture(5); break; case 2: Launcher.instance.handleGesture(5); break; case 3: Launcher.instance.handleGesture(5); break; default: Launcher.instance.handleGesture(5); break; } }

    @Override
    public final void flingRight() { switch (type) { case 0: Launcher.instance.handleGesture(1); break; case 1: Launcher.instance.handleGesture(1); break; case 2: Launcher.instance.handleGesture(1); break; case 3: Launcher.instance.handleGesture(1); break; default: Launcher.instance.handleGesture(1); break; } }

    @Override
    public final void flingDown() { switch (type) { case 0: Launcher.instance.handleGesture(4); break; case 1: Launcher.instance.handleGesture(4); break; case 2: Launcher.instance.handleGesture(4); break; case 3: Launcher.instance.handleGesture(4); break; default: Launcher.instance.handleGesture(4); break; } }

    @Override
    public final void flingLeft() { switch (type) { case 0: Launcher.instance.handleGesture(2); break; case 1: Launcher.instance.handleGesture(2); break; case 2: Launcher.instance.handleGesture(2); break; case 3: Launcher.instance.handleGesture(2); break; default: Launcher.instance.handleGesture(2); break; } }

    @Override
    public final void flingUp() { switch (type) { case 0: Launcher.instance.handleGesture(3); break; case 1: Launcher.instance.handleGesture(3); break; case 2: Launcher.instance.handleGesture(3); break; case 3: Launcher.instance.handleGesture(3); break; default: Launcher.instance.handleGesture(3); break; } }

    /**
     * Only the date type sends its own notification; every other type calls
     * Launcher.onWidgetAction.
     */
    @Override
    public final void bindView()
    {
        switch (type)
        {
            case 0: ActivityLauncher.notifyAction("CALENDER", "BIND_VIEW"); break;

            case 1: Launcher.onWidgetAction(); break;

            case 2: Launcher.onWidgetAction(); break;

            case 3: Launcher.onWidgetAction(); break;

            default: Launcher.onWidgetAction(); break;
        }
    }

    /**
     * Only ACTION_DOWN is handled, and the press x is stored in the view's touch field before the
     * bounds test. The test is strict: with width 400, an x of 0 or 400 is ignored and 1 to 399
     * passes. A layout whose class does not match the type makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void onTouch(final MotionEvent motionEvent)
    {
        switch (type)
        {
            // A calendar chosen in preferences is launched by its stored package. Otherwise a
            // fixed list of package names is tried in the insertion order that LinkedHashMap
            // keeps. getPackageInfo throws NameNotFoundException for a package that is not
            // installed, so the loop moves on, and the first installed one is launched before the
            // break. Any other exception is swallowed and nothing is launched.
            case 0: if (motionEvent.getAction()==MotionEvent.ACTION_DOWN) { final DateView dateView=((DateView) layout); dateView.touchX=motionEvent.getX(); final float y=motionEvent.getY(); final float touchX=dateView.touchX; if (touchX>0 && y>0 && touchX<width && y<height) { if (AppHolder.get().prefs.getBoolean(R.string.pref_key__is_default_calender_changed, false)) { ActivityLauncher.launchActivity(AppHolder.get().prefs.getString(R.string.pref_key__default_calender_activity_pkg, "")); return; } final Map<String,String> calendars=new LinkedHashMap<>(); calendars.put("com.google.android.calendar", "Calendar"); calendars.put("com.android.calendar", "Calendar"); calendars.put("com.samsung.android.calendar", "Calendar"); calendars.put("com.bbk.calendar", "Calendar"); calendars.put("com.xiaomi.calendar", "Calendar"); try { final PackageManager pm=Launcher.instance.getPackageManager(); /* no calendar chosen: launch the first known calendar app that is installed */ for (Map.Entry<String,String> entry : calendars.entrySet()) { final String pkg=entry.getKey(); try { pm.getPackageInfo(pkg, 0); } catch (final PackageManager.NameNotFoundException ignored) { continue; } final AppEntry launchConfig=new AppEntry(); launchConfig.packageName=pkg; ActivityLauncher.launchApp(launchConfig, null); break; } } catch (final Exception ignored) {} } } return;

            // Types 1 to 3 all open the weather screen; only the view class whose field records
            // the press x differs.
            case 1: if (motionEvent.getAction()==MotionEvent.ACTION_DOWN) { final TemperatureView temperatureView=(TemperatureView) layout; temperatureView.touchX=motionEvent.getX(); final float y=motionEvent.getY(); final float touchX=temperatureView.touchX; if (touchX>0 && y>0 && touchX<width && y<height) { ActivityLauncher.openWeather(); } } return;

            case 2: if (motionEvent.getAction()==MotionEvent.ACTION_DOWN) { final TemperatureDialView temperatureDialView=(TemperatureDialView) layout; temperatureDialView.touchX=motionEvent.getX(); final float y=motionEvent.getY(); final float touchX=temperatureDialView.touchX; if (touchX>0 && y>0 && touchX<width && y<height) { ActivityLauncher.openWeather(); } } return;

            case 3: if (motionEvent.getAction()==MotionEvent.ACTION_DOWN) { final ScaleDialView scaleDialView=((ScaleDialView) layout); scaleDialView.tX=motionEvent.getX(); final float y=motionEvent.getY(); final float tx=scaleDialView.tX; if (tx>0 && y>0 && tx<width && y<height) { ActivityLauncher.openWeather(); } } return;

            // The default type opens the music player. The break here and the return in the other
            // cases both end the method.
            default: if (motionEvent.getAction()==MotionEvent.ACTION_DOWN) { final MusicSpinner spinner=(MusicSpinner) layout; spinner.tX=motionEvent.getX(); final float y=motionEvent.getY(); final float tx=spinner.tX; if (tx>0 && tx<width && y>0 && y<height) { ActivityLauncher.openMusicPlayer(); } } break;
        }
    }
}
