/*
 * Starts the Launcher with two apps and a faked 80 % battery. For each of the four home pages it
 * selects the page, lets the looper settle, lays the content view out at screen size and draws it
 * to a bitmap. It then saves the bitmap as target/screens/pageN.png and requires enough bright
 * pixels. Native graphics mode makes the canvas produce real pixels for this check.
 */
package com.lw.futuristiclauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the Launcher comes up under Robolectric, builds its four home pages, and each page
 * draws; a PNG of each goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LauncherStartTest {

    @Test
    public void startsAndDrawsTheFourHomePages() throws Exception {
        TestApps.install("org.example.clock", "Clock");
        TestApps.install("org.example.mail", "Mail");
        // a device's battery, which Robolectric has none of
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(4, launcher.pageViews.size());
        File dir = new File("target/screens");
        dir.mkdirs();
        View content = launcher.findViewById(android.R.id.content);
        for (int page = 0; page < 4; page++) {
            launcher.viewPager.setCurrentItem(page);
            // Idling a second lets the pager's scroll finish and the page attach before it is
            // drawn.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNotNull(((View) launcher.pageViews.get(page)).getParent());
            Bitmap shot = shoot(content, launcher.screenWidth, launcher.screenHeight);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "page" + page + ".png"))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            assertTrue("page " + page + " draws nothing", litPixels(shot) > 20);
        }
    }

    static Bitmap shoot(View view, int width, int height) {
        // Measures and lays out at the exact screen size, so the shot doesn't depend on the
        // window's own layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    static int litPixels(Bitmap shot) {
        int lit = 0;
        // Samples every fourth pixel each way; e.g. a 1080 by 1920 shot gives 270 × 480 samples,
        // of which more than 20 must be lit.
        for (int y = 0; y < shot.getHeight(); y += 4) {
            for (int x = 0; x < shot.getWidth(); x += 4) {
                int pixel = shot.getPixel(x, y);
                // A channel sum above 90 counts as lit, so black, near-black and the untouched
                // pixels of the new bitmap don't; alpha is ignored.
                if (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) > 90) lit++;
            }
        }
        return lit;
    }
}
