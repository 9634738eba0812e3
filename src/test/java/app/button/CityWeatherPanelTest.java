/*
 * Robolectric tests of the weather overlay opened by ActivityLauncher.openWeather. Child 0 of the
 * overlay is the button, and its child 2 shows the city; child 1 is the ForecastView. openPanel
 * seeds the city and night temperatures before opening the panel. Each test then checks text,
 * layout bounds, or the result of a click, with and without a weather app installed.
 */
package app.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ActivityLauncher;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;
import com.lw.futuristiclauncher3.TestApps;

import core.ActionHandlerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The weather panel: the change-city button over the stored forecast. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CityWeatherPanelTest {

    /**
     * The preferences are written before openWeather, so the panel is built from these values.
     */
    static Launcher openPanel() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.prefStore.setString(R.string.pref_key__location_name, "Oslo");
        launcher.prefStore.setInt(R.string.pref_key__temp_night_high, 10);
        launcher.prefStore.setInt(R.string.pref_key__temp_night_low, -2);
        ActivityLauncher.openWeather();
        return launcher;
    }

    @Test
    public void panelShowsStoredCityAndRangesAndTheButtonSaysNoWeatherApp() {
        Launcher launcher = openPanel();
        LinearLayout panel = (LinearLayout) launcher.overlay;
        ViewGroup button = (ViewGroup) panel.getChildAt(0);
        assertEquals("Oslo", ((TextView) button.getChildAt(2)).getText().toString());
        ForecastView forecast = (ForecastView) panel.getChildAt(1);
        assertEquals("10 - -2°C", forecast.rangeText(1));
        launcher.prefStore.setString(R.string.pref_key__temp_unit, "F");
        // The unit is read on each call. With F, 10 °C becomes 10*9/5+32 = 50, and -2 °C becomes
        // 28.4, shown as 28.
        assertEquals("50 - 28°F", forecast.rangeText(1));

        button.performClick();
        // No app is registered for the weather category, so the click shows the unavailable toast
        // and starts nothing.
        assertEquals(launcher.getString(R.string.weather_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buttonAndForecastFitOnScreenAtEachTextSize() {
        for (int size = 0; size < 3; size++) {
            // The size index goes straight into the shared preferences before each new Launcher is
            // built, so the passes build the panel at sizes 0, 1 and 2.
            RuntimeEnvironment.getApplication().getSharedPreferences("launcher", 0).edit().putInt("pref_key__text_size_index", size).commit();
            Launcher launcher = openPanel();
            ActionHandlerTest.layOut(launcher);
            LinearLayout panel = (LinearLayout) launcher.overlay;
            ViewGroup button = (ViewGroup) panel.getChildAt(0);
            for (int line = 1; line < 3; line++) {
                TextView text = (TextView) button.getChildAt(line);
                String at = "size " + size + ", line " + line;
                assertTrue(at, text.getLayout().getHeight() <= text.getHeight());
                assertTrue(at, text.getY() >= 0 && text.getY() + text.getHeight() <= button.getHeight());
            }
            assertEquals("Oslo", ((TextView) button.getChildAt(2)).getText().toString());
            // The forecast must end inside the panel's right padding.
            assertTrue(panel.getChildAt(1).getRight() <= panel.getWidth() - panel.getPaddingRight());
        }
    }

    @Test
    public void changeCityLaunchesTheInstalledWeatherApp() {
        ComponentName app = TestApps.install("org.example.weather", "Weather");
        // The activity is registered under MAIN with the APP_WEATHER and DEFAULT categories, so
        // the lookup made by the click finds it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory("android.intent.category.APP_WEATHER");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
        Launcher launcher = openPanel();
        ((LinearLayout) launcher.overlay).getChildAt(0).performClick();
        assertEquals("org.example.weather", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        assertNull(ShadowToast.getLatestToast());
    }
}
