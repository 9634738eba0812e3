package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Flings and a double tap on a home page or a widget move between the pages or open the options. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ActionHandlerTest {

    /** Lays the window out on the screen, as a device does before it takes a touch. */
    public static void layOut(Launcher launcher) {
        View window = launcher.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(launcher.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(launcher.screenHeight, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, launcher.screenWidth, launcher.screenHeight);
    }

    /** Sends the laid-out window the touch at the screen point x, y. */
    static void send(Launcher launcher, long down, long time, int action, float x, float y) {
        layOut(launcher);
        launcher.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0));
    }

    /** A stroke of dx, dy from the screen point x, y, in 60 ms. */
    public static void stroke(Launcher launcher, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        send(launcher, t, t, MotionEvent.ACTION_DOWN, x, y);
        send(launcher, t, t + 30, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        send(launcher, t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy);
        ShadowLooper.idleMainLooper();
    }

    /** A finger held at the screen point x, y for the given time: 20 ms is a tap, 1 s a long press. */
    public static void press(Launcher launcher, float x, float y, long millis) {
        long t = SystemClock.uptimeMillis();
        send(launcher, t, t, MotionEvent.ACTION_DOWN, x, y);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        send(launcher, t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper();
    }

    /** The screen point at fractions fx, fy of the view's laid-out size. */
    public static float[] point(View view, float fx, float fy) {
        layOut(Launcher.instance);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() * fx, at[1] + view.getHeight() * fy};
    }

    @Test
    public void flingsAndDoubleTapGoToTheirPagesWhereverTheyStart() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(1, launcher.viewPager.getCurrentItem());
        // from the lower left, below page 0's tab bar and away from the dashboard's widgets
        float x = 30, y = launcher.screenHeight - 100;
        stroke(launcher, x, y, 400, 0);
        assertEquals(0, launcher.viewPager.getCurrentItem());
        stroke(launcher, x, y, -400, 0);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        stroke(launcher, x, y, 0, -400);
        assertEquals(3, launcher.viewPager.getCurrentItem());
        // the app list's page: a fling right, then up again, then down
        stroke(launcher, x, y, 400, 0);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        stroke(launcher, x, y, 0, -400);
        stroke(launcher, x, y, 0, 400);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        // shorter than 100 px: no fling
        stroke(launcher, x, y, 60, 0);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        assertNull(launcher.overlay);
        // a double tap on the app list: two taps 100 ms apart
        launcher.viewPager.setCurrentItem(3);
        press(launcher, x, y, 20);
        ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS);
        press(launcher, x, y, 20);
        assertEquals(launcher.getString(R.string.options_text_size), ((TextView) ((ViewGroup) launcher.overlay).getChildAt(0)).getText().toString());
        launcher.closeOverlay();

        // the widgets' own handlers send the same codes
        launcher.viewPager.setCurrentItem(1);
        float[] battery = point(Launcher.registry.batteryView, 0.5f, 0.5f);
        stroke(launcher, battery[0], battery[1], -400, 0);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        launcher.viewPager.setCurrentItem(1);
        float[] date = point(Launcher.registry.textClockView, 0.5f, 0.5f);
        stroke(launcher, date[0], date[1], 0, -400);
        assertEquals(3, launcher.viewPager.getCurrentItem());
    }
}
