/*
 * Drives the options overlay of a Robolectric-started Launcher. Each test opens the options list,
 * taps one entry, and works a page of the ViewPager that replaces the list, checking both the
 * views and the stored preference. The helpers do the plumbing: open returns the pager, find
 * collects views of a type in layout order, texts turns those into label lists, and touch sends
 * single raw events. State outlives one Launcher: a second start() rereads preferences, and
 * Launcher.registry, PanelHost.current and ThemeConsts.selectedTheme are static, so each check
 * reads whatever the last build left there.
 */
package app.launcher.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import app.theme.ThemeConsts;
import app.ui.DialRing;
import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;
import com.lw.futuristiclauncher3.TestApps;
import f6.IconPaddingView;
import java.util.ArrayList;
import java.util.List;
import l7.ColorPalette;
import launcher.tiles.TileGridView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import u6.PanelHost;
import y7.TabIcon;

/** The options that Launcher.openOptions() lists, each driven through its full-screen pager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OptionsTest {

    /**
     * setup() runs create, start and resume, so each call yields a fresh activity; the tests call
     * it twice to show what persists through preferences.
     */
    static Launcher start() {
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /** Opens the options, taps entry i, and returns the pager showing page. */
    static ViewPager open(Launcher launcher, int entry, int page) {
        // Clicking the entry swaps launcher.overlay from the options list to that entry's pager,
        // so the overlay is read again afterwards.
        Launcher.openOptions();
        ((ViewGroup) launcher.overlay).getChildAt(entry).performClick();
        ViewPager pager = (ViewPager) launcher.overlay;
        pager.setCurrentItem(page);
        return pager;
    }

    /**
     * Pre-order walk: the view itself comes first, then each child in turn, so indexes follow
     * layout order. Subclasses count too, since isInstance is used, and one out list gathers every
     * level.
     */
    static <T> List<T> find(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView t : find(view, TextView.class, new ArrayList<>())) out.add(t.getText().toString());
        return out;
    }

    /**
     * Coordinates are in the view's own space because the event goes straight to the view; a
     * gesture needs one call per action.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void textSizeChoiceStoresAndRestylesTheSample() {
        Launcher launcher = start();
        ViewPager pager = open(launcher, 0, 1);
        List<RadioButton> sizes = find(pager, RadioButton.class, new ArrayList<>());
        assertEquals(3, sizes.size());
        // Index 0 is the sample because it comes before the radio buttons, which are TextViews
        // too, in walk order.
        TextView sample = (TextView) find(pager, TextView.class, new ArrayList<>()).get(0);
        float medium = sample.getTextSize();
        sizes.get(2).performClick();
        assertTrue(sizes.get(2).isChecked());
        assertTrue(!sizes.get(0).isChecked() && !sizes.get(1).isChecked());
        assertEquals(2, launcher.getTextSizeIndex());
        // Large must be 1.2 times the size before any click, within half a pixel; e.g. a 42 px
        // base must become about 50.4 px.
        assertEquals(medium * 1.2f, sample.getTextSize(), 0.5f);
        sizes.get(0).performClick();
        assertTrue(!sizes.get(1).isChecked() && !sizes.get(2).isChecked());
        assertEquals(0, launcher.getTextSizeIndex());
        assertEquals(medium * 0.85f, sample.getTextSize(), 0.5f);
    }

    @Test
    public void storedTextSizeIsCheckedWhenThePageIsBuiltAgain() {
        Launcher launcher = start();
        // Each pass stores the index before opening, so the checked button must come from the
        // stored value when the page is built, not from a click.
        for (int stored = 0; stored < 3; stored++) {
            launcher.prefStore.setTextSizeIndex(stored);
            List<RadioButton> sizes = find(open(launcher, 0, 1), RadioButton.class, new ArrayList<>());
            for (int i = 0; i < 3; i++) assertEquals("stored " + stored + ", button " + i, i == stored, sizes.get(i).isChecked());
        }
    }

    @Test
    public void colourTapReachesRegisteredViewsAndSurvivesANewLauncher() {
        Launcher launcher = start();
        ColorPalette palette = find(open(launcher, 1, 0), ColorPalette.class, new ArrayList<>()).get(0);
        // the middle of swatch 8: row 1, column 1
        float middle = palette.gap + (palette.swatch + palette.gap) + palette.swatch / 2;
        touch(palette, MotionEvent.ACTION_DOWN, middle, middle);
        touch(palette, MotionEvent.ACTION_UP, middle, middle);
        // The expected colour comes from the palette's own list, so the test holds whatever
        // colours it carries.
        String chosen = (String) palette.config.colors.get(8);
        assertEquals(chosen, launcher.getThemeColor());
        assertEquals(chosen, launcher.dashboard.musicPanel.value);
        int dialRings = 0, tabs = 0;
        for (Object view : Launcher.registry.views) {
            if (view instanceof DialRing) { assertEquals(chosen, ((DialRing) view).colorHex); dialRings++; }
            if (view instanceof TabIcon) { assertEquals(chosen, ((TabIcon) view).colorHex); tabs++; }
        }
        // At least one dial ring and exactly two tab icons must carry the colour, so a view left
        // out of the update fails here.
        assertTrue(dialRings > 0 && tabs == 2);
        assertEquals(chosen, Launcher.registry.batteryView.colorCode);
        assertEquals(chosen, Launcher.registry.brightnessView.colorCode);
        Launcher again = start();
        assertEquals(chosen, again.getThemeColor());
        assertEquals(chosen, again.dashboard.musicPanel.value);
    }

    @Test
    public void iconPaddingDragIsStoredAndPadsNewIcons() {
        TestApps.install("org.example.clock", "Clock");
        Launcher launcher = start();
        launcher.prefStore.setIconPadding(7);
        IconPaddingView slider = find(open(launcher, 1, 1), IconPaddingView.class, new ArrayList<>()).get(0);
        assertEquals(7, slider.value);
        // Runs the pending layout; before it the slider's width and height are 0 and the length
        // check fails.
        ShadowLooper.idleMainLooper();
        // The track spans r to 0.8 of the width minus r; e.g. 500 by 100 px gives r 20 and length
        // 360, so the touches land at 140 and 260, expected to give 10 and 20.
        float r = slider.getHeight() / 5f, length = slider.getWidth() * 0.8f - 2 * r;
        assertTrue(length > 0);
        touch(slider, MotionEvent.ACTION_DOWN, r + length / 3, r);
        // The down alone already stores the value.
        assertEquals(10, launcher.prefStore.getIconPadding());
        touch(slider, MotionEvent.ACTION_MOVE, r + length * 2 / 3, r);
        touch(slider, MotionEvent.ACTION_UP, r + length * 2 / 3, r);
        assertEquals(20, slider.value);
        assertEquals(20, launcher.prefStore.getIconPadding());
        int icons = 0;
        for (ImageView icon : find(start().dashboard.panelLayout, ImageView.class, new ArrayList<>())) {
            // String.valueOf turns a null description into "null", which never matches.
            if ("Clock".contentEquals(String.valueOf(icon.getContentDescription()))) {
                assertEquals(20, icon.getPaddingLeft());
                assertEquals(20, icon.getPaddingBottom());
                icons++;
            }
        }
        assertEquals(1, icons);
    }

    @Test
    public void tappedThemeShowsInThePreviewAndIsStored() {
        ThemeConsts.selectedTheme = "Cyan";
        Launcher launcher = start();
        ViewPager pager = open(launcher, 2, 0);
        PanelHost host = PanelHost.current;
        List<String> rows = texts(pager);
        assertEquals(host.labels, rows);
        TileGridView preview = (TileGridView) host.previewGrid;
        assertSame(host.items.get(0), preview.theme);
        assertEquals(3, preview.rows);
        // Walk index 3 is the fourth theme label, since every text on the page is a row.
        find(pager, TextView.class, new ArrayList<>()).get(3).performClick();
        assertSame(host.items.get(3), preview.theme);
        assertEquals(rows.get(3), ThemeConsts.selectedTheme);
        pager.setCurrentItem(1);
        assertSame(preview, host.headerLayout.getChildAt(0));
        assertEquals(rows.get(3), texts(pager).get(0));
        // the themes panel opened again previews the stored choice
        open(launcher, 2, 1);
        // The reopened panel's preview starts on the stored theme rather than on item 0.
        assertSame(PanelHost.current.items.get(3), ((TileGridView) PanelHost.current.previewGrid).theme);
    }

    @Test
    public void settingsPagesShowTheStoredFontIconsAndLanguage() {
        Launcher launcher = start();
        launcher.prefStore.setInt(R.string.pref_key__icon_shape, 2);
        launcher.prefStore.setString(R.string.pref_key__iconpack_xml_name, "org.example.pack");
        String font = launcher.getFontPath(), none = launcher.getString(R.string.none);
        // type 1, page one: PageBuilder(0)
        assertEquals(List.of("Font", font), texts(open(launcher, 0, 0)));
        // type 4: PageBuilder(1), then ListPageBuilder(0)
        ViewPager pager = open(launcher, 3, 0);
        assertEquals(List.of("Icon shape", "2", "Icon pack", "org.example.pack"), texts(pager));
        // The empty pack name shows as the none string only in a pager opened after the change;
        // the pager already open keeps the name it was built with.
        launcher.prefStore.setString(R.string.pref_key__iconpack_xml_name, "");
        pager.setCurrentItem(1);
        assertEquals(List.of("Language", "en", "Font", font, "Icon shape", "2", "Icon pack", "org.example.pack"), texts(pager));
        launcher.prefStore.setString(R.string.pref_key__language_code, "de");
        assertEquals(List.of("Language", "de", "Font", font, "Icon shape", "2", "Icon pack", none),
                texts(open(launcher, 3, 1)));
    }
}
