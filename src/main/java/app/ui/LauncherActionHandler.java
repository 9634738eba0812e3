/*
 * Turns input on a launcher widget into launcher actions. Flings and double taps go to
 * Launcher.instance.handleGesture, and a touch-down inside the widget opens an activity. When the
 * matching preference flag is set, the activity is the package stored in preferences. Otherwise it
 * is the system power usage screen for actionType 0, or the alarms screen for any other value. The
 * first context goes to the superclass, and actionContext is kept to resolve and start the
 * fallback intents.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;

import core.ActionHandler;
import app.core.ActivityLauncher;
import app.core.AppHolder;

/**
 * actionType 0 expects layout to be a BatteryGaugeView; any other value expects a TextClockView.
 * If the layout is the wrong type, the casts in onTouch throw.
 */
public final class LauncherActionHandler extends ActionHandler {
    public final int actionType, width, height;
    public final Context context;
    public final RelativeLayout layout;

    /**
     * width and height bound the touch area checked in onTouch, and layout receives the touch x.
     */
    public LauncherActionHandler(RelativeLayout layout, Context context, int width, int height, Context actionContext, int actionType) {
        super(context);
        this.actionType = actionType;
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.context = actionContext;
    }

    /**
     * Both branches are identical: each gesture sends its own code to handleGesture (a fling
     * right 1, left 2, up 3, down 4, a double tap 5) whatever the actionType.
     */
    @Override
    public final void flingRight() {
        switch (actionType) {
            case 0 -> Launcher.instance.handleGesture(1);
            default -> Launcher.instance.handleGesture(1);
        }
    }

    @Override
    public final void flingLeft() {
        switch (actionType) {
            case 0 -> Launcher.instance.handleGesture(2);
            default -> Launcher.instance.handleGesture(2);
        }
    }

    @Override
    public final void flingUp() {
        switch (actionType) {
            case 0 -> Launcher.instance.handleGesture(3);
            default -> Launcher.instance.handleGesture(3);
        }
    }

    @Override
    public final void flingDown() {
        switch (actionType) {
            case 0 -> Launcher.instance.handleGesture(4);
            default -> Launcher.instance.handleGesture(4);
        }
    }

    @Override
    public final void doubleTap() {
        switch (actionType) {
            case 0 -> Launcher.instance.handleGesture(5);
            default -> Launcher.instance.handleGesture(5);
        }
    }

    @Override
    public final void onTouch(MotionEvent event) {
        switch (actionType) {
            case 0 -> {
                if (event.getAction() != MotionEvent.ACTION_DOWN) return;
                ((BatteryGaugeView) layout).touchX = event.getX();
                float y = event.getY();
                float x = ((BatteryGaugeView) layout).touchX;
                // Edges are excluded: with width 300, an x of 0 or 300 is ignored and only 1 to
                // 299 counts.
                if (x <= 0f || x >= width || y <= 0f || y >= height) return;
                // When the flag is set, the stored package is launched, or an empty string if none
                // is stored, and the system screen is skipped.
                if (AppHolder.get().prefs.getBoolean(R.string.pref_key__is_default_battery_changed, false)){
                    ActivityLauncher.launchActivity(AppHolder.get().prefs.getString(R.string.pref_key__default_battery_activity_pkg, ""));
                    return;
                }
                // Fall back to the system battery usage screen if one can handle it
                Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                // NEW_TASK lets the start work from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A null result means no app handles the action, so nothing starts, and
                // startActivity never meets an unresolvable intent.
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    context.startActivity(intent);
                }
            }
            default -> {
                if (event.getAction() != MotionEvent.ACTION_DOWN) return;
                ((TextClockView) layout).touchX = event.getX();
                float y = event.getY();
                float x = ((TextClockView) layout).touchX;
                if (x <= 0f || x >= width || y <= 0f || y >= height) return;
                // The clock branch follows the same flow as the battery branch, using the clock
                // preference keys and the alarms action.
                if (AppHolder.get().prefs.getBoolean(R.string.pref_key__is_default_clock_changed, false)){
                    ActivityLauncher.launchActivity(AppHolder.get().prefs.getString(R.string.pref_key__default_clock_activity_pkg, ""));
                    return;
                }
                // Fall back to the system alarms screen if one can handle it
                Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public final void bindView() {
        switch (actionType) {
            case 0 -> {
                // The branches differ only in the category passed alongside BIND_VIEW: BATTERY for
                // type 0 and CLOCK otherwise.
                ActivityLauncher.notifyAction("BATTERY", "BIND_VIEW");
            }
            default -> {
                ActivityLauncher.notifyAction("CLOCK", "BIND_VIEW");
            }
        }
    }
}
