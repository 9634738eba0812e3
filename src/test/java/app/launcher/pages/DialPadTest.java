/*
 * Tests the dial pad on page 2 of the Launcher. Before each test, start collects every view under
 * page 2 and sorts it by its click listener: ClickHandler with code 9 marks a key, stored by the
 * text it types; ButtonClickListener action 0 with a ClearLongClickListener is backspace;
 * BrightnessCallListener action 2 is call. The tests then type through those keys and read the
 * static DashboardPanel.searchField.
 */
package app.launcher.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.button.ShapeView;
import app.click.ClickHandler;
import app.home.BrightnessCallListener;
import app.home.ButtonClickListener;
import app.home.ClearLongClickListener;
import app.home.DashboardPanel;
import app.ui.DialRing;

import com.lw.futuristiclauncher3.Launcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The dial pad page (page 2) of the running Launcher: keys, backspace, clear and call. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DialPadTest {

    Launcher launcher;
    Map<String, View> keys = new HashMap<>();
    View backspace;
    View call;

    @Before
    public void start() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        List<View> views = new ArrayList<>();
        collect((View) launcher.pageViews.get(2), views);
        for (View v : views) {
            View.OnClickListener click = shadowOf(v).getOnClickListener();
            if (click instanceof ClickHandler && ((ClickHandler) click).code == 9) {
                // A key must be exactly RelativeLayout, not a subclass.
                assertEquals(RelativeLayout.class, v.getClass());
                keys.put(((ClickHandler) click).text, v);
            } else if (click instanceof ButtonClickListener && ((ButtonClickListener) click).action == 0
                    && shadowOf(v).getOnLongClickListener() instanceof ClearLongClickListener) {
                // A later match would replace an earlier one, so the last matching view in tree
                // order is kept, as for call.
                backspace = v;
            } else if (click instanceof BrightnessCallListener && ((BrightnessCallListener) click).action == 2) {
                call = v;
            }
        }
    }

    static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    void type(String s) {
        // keys.get gives null for a character without a key, so typing one throws a
        // NullPointerException.
        for (char c : s.toCharArray()) keys.get(String.valueOf(c)).performClick();
    }

    String field() {
        return DashboardPanel.searchField.getText().toString();
    }

    @Test
    public void keysShowTheirTextAndTypeInOrderUpToFourteen() {
        // Twelve keys: 0-9, * and #.
        assertEquals(12, keys.size());
        for (Map.Entry<String, View> key : keys.entrySet()) {
            DialRing ring = (DialRing) ((ViewGroup) key.getValue()).getChildAt(0);
            ShapeView label = (ShapeView) ring.getChildAt(0);
            assertEquals(1, ring.type);
            assertEquals(2, label.mode);
            // Every key holds a DialRing of type 1 whose ShapeView (mode 2) shows the key's own
            // text.
            assertEquals(key.getKey(), label.value);
        }
        DialRing callRing = (DialRing) ((ViewGroup) call).getChildAt(0);
        assertEquals(1, callRing.type);
        assertTrue(callRing.getChildAt(0) instanceof ImageView);
        type("123456789*0#");
        assertEquals("123456789*0#", field());
        type("5555");
        // Twelve characters are typed first, so of "5555" only two fit and the field stops at
        // fourteen.
        assertEquals("123456789*0#55", field());
    }

    @Test
    public void backspaceAndLongPressClear() {
        // Backspace on an empty field leaves it empty without an error.
        backspace.performClick();
        assertEquals("", field());
        type("907");
        backspace.performClick();
        assertEquals("90", field());
        // A long press clears the whole field.
        backspace.performLongClick();
        assertEquals("", field());
    }

    @Test
    public void callWithPermissionStartsCallAndClears() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        // Calling with an empty field starts nothing.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        type("12#");
        call.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, started.getAction());
        // '#' is encoded as %23 in the tel: URI, and the field is cleared once the call starts.
        assertEquals("tel:12%23", started.getData().toString());
        assertEquals("", field());
    }

    @Test
    public void callWithoutPermissionRequestsIt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        type("12");
        call.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        // Without CALL_PHONE, the click requests it with request code 23 instead of calling.
        assertEquals(23, request.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Drains every started intent so that none of them is a call; the typed number stays in
        // the field.
        for (Intent i; (i = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, i.getAction());
        }
        assertEquals("12", field());
    }
}
