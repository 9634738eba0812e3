/*
 * Robolectric tests of the notes tab on home page 0. openNotes builds a new Launcher, selects tab
 * 1, and picks up the notes holder and the AddNoteFragment. The tests drive the add-note dialog,
 * check that a second Launcher reads back a saved note, check touch handling over the list, and
 * type on the custom keyboard through its action listener. listText flattens the visible list into
 * title|description| text for comparison.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.customkeyboard.CustomKeyboard;

import core.ActionHandlerTest;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import notes.NotesLayoutHolder;
import util.NoteStore;

/** The notes tab of home page 0, its add-note dialog and the custom keyboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AddNoteFragmentTest {

    Launcher launcher;
    NotesLayoutHolder holder;
    AddNoteFragment fragment;

    // Starts a Launcher and shows the notes tab of page 0.
    void openNotes() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.viewPager.setCurrentItem(0);
        // Lets posted work on the main looper run, so page 0 and its tabs exist before they are
        // searched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        QuoteFragmentTest.find((View) launcher.pageViews.get(0), TabLayout.class).getTabAt(1).view.performClick();
        // The holder comes from the static DashboardPanel.notesHolder, so it is the one the latest
        // Launcher built.
        holder = (NotesLayoutHolder) DashboardPanel.notesHolder.content;
        // If several AddNoteFragment instances are attached, the last one in the list is kept.
        for (Object o : launcher.getSupportFragmentManager().getFragments()) {
            if (o instanceof AddNoteFragment) fragment = (AddNoteFragment) o;
        }
    }

    EditText field(ViewGroup box) {
        return QuoteFragmentTest.find(box, EditText.class);
    }

    String listText() {
        StringBuilder text = new StringBuilder();
        collect(holder.getShowNotesBV(), text);
        return text.toString();
    }

    /**
     * Walks depth first and appends each TextView's text followed by '|', so one note gives
     * "Milk|two litres|".
     */
    static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void savesANoteThatSurvivesANewLauncher() {
        openNotes();
        // With no saved notes, the start button shows and the list is hidden.
        assertEquals(View.VISIBLE, holder.getAddNoteStartButtonBV().getVisibility());
        assertEquals(View.GONE, holder.getShowNotesBV().getVisibility());
        holder.getAddNoteStartButtonBV().performClick();
        assertEquals(View.VISIBLE, holder.getAddNotesDialogBV().getVisibility());
        field(holder.getTitleEditTextBV()).setText("Milk");
        field(holder.getDescriptionEditTextBV()).setText("two litres");
        holder.getSaveNoteButtonBV().performClick();
        assertEquals(1, NoteStore.notes.size());
        assertEquals(View.GONE, holder.getAddNotesDialogBV().getVisibility());
        assertEquals(View.VISIBLE, holder.getShowNotesBV().getVisibility());
        assertEquals("Milk|two litres|", listText());

        // A second Launcher still shows the note, which addNote stored in preferences, and the
        // heading button now opens the dialog.
        openNotes();
        assertEquals(View.GONE, holder.getAddNoteStartButtonBV().getVisibility());
        assertEquals(View.VISIBLE, holder.getShowNotesBV().getVisibility());
        assertEquals("Milk|two litres|", listText());
        holder.getAddNoteHeadingButtonBV().performClick();
        assertEquals(View.VISIBLE, holder.getAddNotesDialogBV().getVisibility());

        // going to the quotes and back builds the notes view again, in place of the old one
        TabLayout tabs = QuoteFragmentTest.find((View) launcher.pageViews.get(0), TabLayout.class);
        tabs.getTabAt(0).view.performClick();
        tabs.getTabAt(1).view.performClick();
        // A rebuild that appended views instead of replacing them would leave two children in each
        // button and two outlines.
        assertEquals(1, holder.getAddNoteHeadingButtonBV().getChildCount());
        assertEquals(1, holder.getSaveNoteButtonBV().getChildCount());
        int outlines = 0;
        for (int i = 0; i < holder.getAddNotesDialogBV().getChildCount(); i++) {
            if (holder.getAddNotesDialogBV().getChildAt(i) instanceof app.ui.OutlineView) outlines++;
        }
        assertEquals(1, outlines);
    }

    @Test
    public void longPressOverTheListOpensTheOptionsAndAFlingThereMovesThePage() {
        openNotes();
        // addNote stores the note straight into preferences, and the next openNotes builds the
        // list from it.
        NoteStore.addNote("Milk", "two litres");
        openNotes();
        assertEquals("Milk|two litres|", listText());
        View list = (View) holder.getShowNotesBV().getChildAt(1);
        // A point halfway across the list and three quarters of the way down.
        float[] below = ActionHandlerTest.point(list, 0.5f, 0.75f);
        // The press is held for 1000 ms, long enough to count as a long press, which opens an
        // options overlay.
        ActionHandlerTest.press(launcher, below[0], below[1], 1000);
        assertNotNull(launcher.overlay);
        launcher.closeOverlay();
        // A 400 px stroke to the left from the same point turns page 0 to page 1, so the list does
        // not swallow the fling.
        ActionHandlerTest.stroke(launcher, below[0], below[1], -400, 0);
        assertEquals(1, launcher.viewPager.getCurrentItem());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customKeyboardTypesAndDeletesInTheFocusedField() throws Exception {
        // Committed before the Launcher starts, so it reads the custom keyboard switch and a pure
        // red theme colour.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher", 0).edit()
                .putBoolean("pref_key__custom_keyboard", true).putString("pref_key__theme_color", "FF0000").commit();
        openNotes();
        holder.getAddNoteStartButtonBV().performClick();
        CustomKeyboard keyboard = fragment.keyboard;
        EditText title = field(holder.getTitleEditTextBV());
        EditText description = field(holder.getDescriptionEditTextBV());
        // The keyboard stays hidden until a field takes focus.
        assertEquals(View.GONE, keyboard.keyboardView.getVisibility());
        assertTrue(title.requestFocus());
        assertEquals(View.VISIBLE, keyboard.keyboardView.getVisibility());

        // getOnKeyboardActionListener is protected in KeyboardView, so reflection is used to reach
        // the listener that receives key codes.
        Method getter = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        getter.setAccessible(true);
        KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) getter.invoke(keyboard.keyboardView);
        keys.onKey('q', null);
        keys.onKey('w', null);
        assertEquals("qw", title.getText().toString());
        // KEYCODE_DELETE removes the last character of the focused field.
        keys.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("q", title.getText().toString());
        // After focus moves, keys go to the description and the title keeps its text.
        assertTrue(description.requestFocus());
        keys.onKey('a', null);
        assertEquals("a", description.getText().toString());
        assertEquals("q", title.getText().toString());

        // The keys are drawn in the theme colour.
        View view = keyboard.keyboardView;
        // The keyboard is laid out at the screen width and at most the screen height, then drawn
        // into a bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(launcher.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(launcher.screenHeight, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        int red = 0;
        for (int y = 0; y < shot.getHeight(); y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                int p = shot.getPixel(x, y);
                // Counts pixels close to pure red, the FF0000 theme colour.
                if (Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60) red++;
            }
        }
        assertTrue("keys drawn in the theme colour: " + red, red > 1000);
    }
}
