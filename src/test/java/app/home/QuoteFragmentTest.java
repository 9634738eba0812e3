/*
 * Tests page 0 of the Launcher's pager: a nested ViewPager with a TabLayout holding a quote
 * fragment and an AddNoteFragment, and the shared QuoteViews that show NoteStore.quotes at the
 * quote index stored in prefStore. open builds the activity, stores the index, shows page 0 and
 * idles the looper, then finds the pager and tabs by a depth-first type search. Fragments are
 * looked up by the tag the pager adapter gives them, and the buttons in QuoteViews are clicked
 * directly to check wrapping, portraits, sharing and copying.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.viewpager.widget.ViewPager;
import app.ui.CornerIconView;
import app.ui.CurvedTextView;

import com.google.android.material.tabs.TabLayout;
import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import quotes.Quote;
import quotes.QuoteViews;
import util.NoteStore;
import y7.TabIcon;

/** Page 0 of the home pager: its two tabs and the quote tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class QuoteFragmentTest {

    /**
     * All four are set by open, which each test calls first.
     */
    Launcher launcher;
    ViewPager pager;
    TabLayout tabs;
    QuoteViews views;

    // Starts the Launcher with the given stored quote index and shows page 0.
    void open(int index) {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The index is stored after setup but before page 0 is shown and the looper idled;
        // showsTheQuoteOfTheStoredIndex needs the quote bound only after this.
        launcher.prefStore.setQuoteIndex(index);
        launcher.viewPager.setCurrentItem(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View page = (View) launcher.pageViews.get(0);
        pager = find(page, ViewPager.class);
        tabs = find(page, TabLayout.class);
        views = (QuoteViews) DashboardPanel.sharedViews.quoteViews;
    }

    /**
     * Pre-order depth-first search: the view itself is tested first, then its children in order;
     * the first match wins and null means none.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    Fragment fragment(int position) {
        // "android:switcher:<pager id>:<position>" is the tag androidx FragmentPagerAdapter gives
        // its fragments; the result is null for a fragment not yet added.
        return launcher.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    String shownText() {
        return find(views.getQuoteDataBV(), TextView.class).getText().toString();
    }

    int portrait() {
        ImageView avatar = find(views.getAuthorImageBV(), ImageView.class);
        return shadowOf(avatar.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsShowTheirFragmentAndMarkTheirIcon() {
        open(0);
        // Only the current tab's fragment view is a child of the pager, as the single child
        // counted below shows.
        assertSame(fragment(0).mView, pager.getChildAt(0));
        tabs.getTabAt(1).view.performClick();
        assertTrue(fragment(1) instanceof AddNoteFragment);
        assertSame(fragment(1).mView, pager.getChildAt(0));
        assertEquals(1, pager.getChildCount());
        TabIcon quotesIcon = find(tabs.getTabAt(0).view, TabIcon.class);
        TabIcon notesIcon = find(tabs.getTabAt(1).view, TabIcon.class);
        assertTrue(notesIcon.isSelected());
        assertFalse(quotesIcon.isSelected());
        tabs.getTabAt(0).view.performClick();
        assertTrue(quotesIcon.isSelected());
        assertFalse(notesIcon.isSelected());
        assertSame(fragment(0).mView, pager.getChildAt(0));
    }

    @Test
    public void pagingBackReattachesTheFragmentFoundByTag() {
        open(0);
        Fragment quotes = fragment(0);
        pager.setCurrentItem(1);
        // Moving to tab 1 tears down the quote fragment's view, leaving mView null.
        assertNull(quotes.mView);
        Fragment notes = fragment(1);
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        FragmentManager manager = launcher.getSupportFragmentManager();
        // Paging back and forth finds the existing fragments by tag and adds none, so the count
        // stays at two.
        assertEquals(2, manager.getFragments().size());
        assertSame(quotes, fragment(0));
        assertSame(notes, fragment(1));
        assertSame(notes.mView, pager.getChildAt(0));
    }

    @Test
    public void showsTheQuoteOfTheStoredIndex() {
        open(1);
        Quote quote = (Quote) NoteStore.quotes.get(1);
        assertEquals("Abraham Lincoln", quote.author);
        assertEquals(quote.text, shownText());
        assertEquals(quote.author, find(views.getAuthorNameBV(), TextView.class).getText().toString());
        assertEquals(R.drawable.quote_abraham_lincoln, portrait());
        View root = fragment(0).mView;
        assertSame(root, views.getQuotesFullScreenBV().getParent());
        assertEquals(launcher.getString(R.string.today_quotes), find(root, CurvedTextView.class).text);
        assertTrue(find(root, CornerIconView.class) != null);
    }

    // Appends a quote by author, moves onto it with the next button and returns its portrait.
    int portraitOf(String author) {
        // With n quotes before, the list grows to n + 1 and the index is set to n - 1, so one next
        // click lands on index n, the new quote.
        NoteStore.quotes.add(new Quote("q", author));
        launcher.prefStore.setQuoteIndex(NoteStore.quotes.size() - 2);
        views.getNextButtonBV().performClick();
        return portrait();
    }

    @Test
    public void portraitForANamedAuthorInAnyCaseElseTheGenericImage() {
        open(8);
        assertEquals("Confucius", ((Quote) NoteStore.quotes.get(8)).author);
        // Confucius at index 8 gets R.drawable.contacts, the generic image, rather than a named
        // portrait.
        assertEquals(R.drawable.contacts, portrait());
        assertEquals(R.drawable.quote_william_shakespeare, portraitOf("William Shakespeare"));
        // A mixed-case name still finds the portrait, so the author lookup ignores case.
        assertEquals(R.drawable.quote_william_shakespeare, portraitOf("wILLIAM sHAKESPEARE"));
    }

    @Test
    public void nextAndPreviousMoveTheIndexAndWrap() {
        open(0);
        int last = NoteStore.quotes.size() - 1;
        // Previous from index 0 wraps to the last quote, and next from the last wraps back to 0.
        views.getPreviousButtonBV().performClick();
        assertEquals(last, launcher.prefStore.getQuoteIndex());
        assertEquals(((Quote) NoteStore.quotes.get(last)).text, shownText());
        views.getNextButtonBV().performClick();
        assertEquals(0, launcher.prefStore.getQuoteIndex());
        views.getNextButtonBV().performClick();
        assertEquals(1, launcher.prefStore.getQuoteIndex());
        assertEquals(((Quote) NoteStore.quotes.get(1)).text, shownText());
        // each rebuild replaces the buttons' children
        for (ViewGroup button : new ViewGroup[] {views.getPreviousButtonBV(), views.getNextButtonBV(), views.getShareButtonBV(), views.getCopyButtonBV()}) {
            // After three rebuilds each button still has one child, so old children are replaced
            // rather than piled up.
            assertEquals(1, button.getChildCount());
        }
    }

    @Test
    public void shareAndCopySendTextDashAuthor() {
        open(2);
        Quote quote = (Quote) NoteStore.quotes.get(2);
        // Both share and copy use "text - author".
        String expected = quote.text + " - " + quote.author;
        views.getShareButtonBV().performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain-text ACTION_SEND carried in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));
        views.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the same text as the first item of the primary clip.
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
