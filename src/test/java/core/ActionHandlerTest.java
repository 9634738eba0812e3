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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Flings and a double tap on a home page or a widget move between the pages or open the options. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ActionHandlerTest {

    /** Strokes from (30, 30), where no child of a page takes the touch, in 60 ms. */
    static void stroke(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 30 + dx / 2, 30 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 30 + dx, 30 + dy, 0));
    }

    static View page(Launcher launcher) {
        return (View) launcher.pageViews.get(launcher.viewPager.getCurrentItem());
    }

    @Test
    public void flingsAndDoubleTapGoToTheirPages() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(1, launcher.viewPager.getCurrentItem());
        stroke(page(launcher), 400, 0);
        assertEquals(0, launcher.viewPager.getCurrentItem());
        stroke(page(launcher), -400, 0);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        stroke(page(launcher), 0, -400);
        assertEquals(3, launcher.viewPager.getCurrentItem());
        stroke(page(launcher), 0, 400);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        // shorter than 100 px: no fling
        stroke(page(launcher), 60, 0);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        assertNull(launcher.overlay);
        long t = SystemClock.uptimeMillis();
        // a double tap: two taps 80 ms apart
        for (long down : new long[] {t, t + 100}) {
            page(launcher).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 30, 30, 0));
            page(launcher).dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 30, 30, 0));
        }
        assertEquals(launcher.getString(R.string.options_text_size), ((TextView) ((ViewGroup) launcher.overlay).getChildAt(0)).getText().toString());

        // the widgets' own handlers send the same codes
        stroke(Launcher.registry.batteryView, -400, 0);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        launcher.viewPager.setCurrentItem(1);
        stroke(Launcher.registry.textClockView, 0, -400);
        assertEquals(3, launcher.viewPager.getCurrentItem());
    }
}
