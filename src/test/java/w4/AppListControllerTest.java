/*
 * Installs two apps, gives one a known icon and starts the Launcher. It checks page 3's rows
 * against the installed apps, then sends a fling and a tap through the window with
 * ActionHandlerTest's helpers. Each row holds the icon at child 0 and the label at child 1.
 */
package w4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.TestApps;

import core.ActionHandlerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app list page (page 3): one row per installed launchable app; a tap starts it, a fling moves the page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppListControllerTest {

    @Test
    public void listsInstalledAppsAndStartsTheTappedOne() {
        TestApps.install("org.example.mail", "Mail");
        TestApps.install("org.example.clock", "Clock");
        // The row must hold this very Drawable, as the check uses assertSame.
        Drawable icon = new ColorDrawable(Color.RED);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("org.example.mail", icon);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ViewGroup page = (ViewGroup) launcher.pageViews.get(3);
        assertSame(page, launcher.appListController.layout);
        LinearLayout list = launcher.appListController.list;
        assertEquals(2, list.getChildCount());
        assertEquals(launcher.appList.size(), list.getChildCount());
        // Mail is installed first yet expected second, so the rows are ordered by label.
        String[] labels = {"Clock", "Mail"};
        for (int i = 0; i < 2; i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            assertEquals(labels[i], ((TextView) row.getChildAt(1)).getText().toString());
        }
        assertSame(icon, ((ImageView) ((ViewGroup) list.getChildAt(1)).getChildAt(0)).getDrawable());
        launcher.viewPager.setCurrentItem(3);
        // a fling that starts on a row moves the pager and starts no app
        ActionHandlerTest.stroke(launcher, 100, 10, 400, 0);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        launcher.viewPager.setCurrentItem(3);
        // point lays the window out first so the row has a screen location; a 20 ms press is a
        // tap.
        float[] mail = ActionHandlerTest.point(list.getChildAt(1), 0.5f, 0.5f);
        ActionHandlerTest.press(launcher, mail[0], mail[1], 20);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("org.example.mail", started.getComponent().getPackageName());
        // The start is an explicit main intent for the tapped app's package.
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }
}
