/*
 * Exercises the dashboard widgets that the static Launcher.registry holds after start(). touch
 * sends a down and an up at a fraction of each view's layout-param size. Edge points must start
 * nothing, while centre points start a calendar, alarms, power usage or music intent, or open a
 * weather overlay. Long presses either raise an app chooser, whose pick the next tap starts, or
 * open the options list. The weather test seeds the "launcher" preferences before start, then
 * changes unit and reading through prefStore and checks that the dials follow.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.ActivityLauncher;
import app.core.WidgetRegistry;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;
import com.lw.futuristiclauncher3.TestApps;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** Taps and long presses on the dashboard widgets, and the values the weather dials show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WidgetTouchTest {

    static Launcher start() {
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /** A touch-down and up at fractions fx, fy of the view's laid-out size. */
    static void touch(View view, float fx, float fy) {
        // Layout params rather than measured size give the coordinates, since nothing lays these
        // views out; e.g. a 300 px wide view at fx 0.5 is touched at x 150.
        float x = view.getLayoutParams().width * fx, y = view.getLayoutParams().height * fy;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 10 ms after the down at the same point, so it reads as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Unlike TestApps.install, the activity gets only the given action's filter, so only an intent
     * for that action finds it.
     */
    static void addActivity(String pkg, String action) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(component);
        pm.addIntentFilterForActivity(component, new IntentFilter(action));
    }

    static List<View> weatherViews() {
        return (List<View>) Launcher.registry.weatherViews;
    }

    @Test
    public void tapsInsideOpenEachTargetAndEdgeTouchesAreIgnored() {
        TestApps.install("com.android.calendar", "Calendar");
        TestApps.install("com.google.android.calendar", "Calendar");
        addActivity("org.example.alarms", "android.intent.action.SHOW_ALARMS");
        addActivity("org.example.power", "android.intent.action.POWER_USAGE_SUMMARY");
        Launcher launcher = start();
        WidgetRegistry r = Launcher.registry;
        View spinner = (View) r.spinnerViews.get(0);
        List<View> all = Arrays.asList(r.textClockView, r.clockView, r.batteryView, spinner, weatherViews().get(0), weatherViews().get(1), weatherViews().get(2));
        // Each view gets four edge touches: left and right at mid-height, top and bottom at
        // mid-width.
        for (View v : all) {
            for (float f : new float[] {0f, 1f}) {
                touch(v, f, 0.5f);
                touch(v, 0.5f, f);
            }
        }
        // getNextStartedActivity takes intents off a queue, so null here means no edge touch
        // started anything.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertNull(launcher.overlay);

        touch(r.textClockView, 0.5f, 0.5f);
        // the first installed one of the known calendars, alone
        assertEquals("com.google.android.calendar", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        // Empty again: the tap started one calendar, not both.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        touch(r.clockView, 0.5f, 0.5f);
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(launcher).getNextStartedActivity().getAction());
        touch(r.batteryView, 0.5f, 0.5f);
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", shadowOf(launcher).getNextStartedActivity().getAction());
        touch(spinner, 0.5f, 0.5f);
        // The music category sits on the intent's selector, not on the intent itself.
        assertTrue(shadowOf(launcher).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));
        for (View v : weatherViews()) {
            // Closed first because each weather view must open a fresh overlay of exactly two
            // children.
            launcher.closeOverlay();
            touch(v, 0.5f, 0.5f);
            assertEquals(2, ((ViewGroup) launcher.overlay).getChildCount());
        }
    }

    @Test
    public void longPressBindsTheChosenAppOrOpensTheOptions() {
        TestApps.install("org.example.clock", "Clock");
        TestApps.install("org.example.mail", "Mail");
        Launcher launcher = start();
        WidgetRegistry r = Launcher.registry;
        for (View v : Arrays.asList(r.textClockView, r.clockView, r.batteryView)) {
            longPress(v);
            // Item 1 of the chooser must bind Mail; choosing starts nothing, only the next centre
            // tap does.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertNull(shadowOf(launcher).getNextStartedActivity());
            touch(v, 0.5f, 0.5f);
            assertEquals("org.example.mail", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        }

        for (View v : Arrays.asList((View) r.spinnerViews.get(0), weatherViews().get(0), weatherViews().get(1), weatherViews().get(2))) {
            launcher.closeOverlay();
            longPress(v);
            ViewGroup options = (ViewGroup) launcher.overlay;
            assertEquals(launcher.getString(R.string.options_text_size), ((TextView) options.getChildAt(0)).getText().toString());
        }
    }

    /** A down on the edge (no tap) held past the long-press timeout. */
    static void longPress(View view) {
        // Down and up at 0,0, an edge point, so the release is not a tap; idling the looper for a
        // second lets the long-press callback fire in between.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0));
    }

    @Test
    public void weatherDialsShowTheStoredValuesInTheStoredUnit() {
        // Written into the "launcher" file before start, so the dials read these values as they
        // are built; the evening high is left unset and shows as 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher", 0).edit().putInt("pref_key__temp_current", 20)
                .putInt("pref_key__temp_day_high", 24).putInt("pref_key__temp_day_low", 15).putInt("pref_key__temp_evening_low", -5)
                .putString("pref_key__temp_condition", "Rain").commit();
        Launcher launcher = start();
        ScaleDialView scale = (ScaleDialView) weatherViews().get(0);
        TemperatureDialView dial = (TemperatureDialView) weatherViews().get(1);
        TemperatureView view = (TemperatureView) weatherViews().get(2);
        assertEquals(18f, scale.needleSweep, 0.01f);
        assertEquals("24 - 15°C", dial.dayText);
        assertEquals("0 - -5°C", dial.eveningText);
        assertEquals("20°C Rain", view.temperatureText + " " + view.conditionText);

        launcher.prefStore.setString(R.string.pref_key__temp_unit, "F");
        // Stored readings stay Celsius and are converted and rounded for display: 24 × 1.8 + 32 =
        // 75.2 gives 75, 15 gives 59, 20 gives 68.
        assertEquals("75 - 59°F", dial.dayText);
        assertEquals("68°F", view.temperatureText);
        assertEquals(20.4f, scale.needleSweep, 0.01f);
        // A reading set while the view is up moves the needle at once, without a new start.
        launcher.prefStore.setInt(R.string.pref_key__temp_current, 60);
        assertEquals(36f, scale.needleSweep, 0.01f);
        launcher.prefStore.setString(R.string.pref_key__temp_unit, "C");
        launcher.prefStore.setInt(R.string.pref_key__temp_current, -41);
        assertEquals(-36f, scale.needleSweep, 0.01f);
        String names = "";
        for (int i = 0; i < 4; i++) names += ActivityLauncher.getPeriodName(i) + " ";
        assertEquals("day night morning evening ", names);
    }
}
