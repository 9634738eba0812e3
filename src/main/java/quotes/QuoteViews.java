package quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.DashboardPanel;
import app.home.QuoteFragment;

import com.lw.futuristiclauncher3.Launcher;

import util.NoteStore;

/**
 * Long-lived containers of the quotes page. QuoteFragment sizes, positions and fills them on every
 * build; this class only creates them once, nests them in the full-screen layout and wires the
 * buttons.
 */
public final class QuoteViews {

    private final Context context;
    private final RelativeLayout quotesFullScreenBV;
    private final View quoteHeadingBV;
    private final RelativeLayout authorImageBV, quoteDataBV, authorNameBV;
    private final RelativeLayout previousButtonBV, nextButtonBV, shareButtonBV, copyButtonBV;

    public QuoteViews(Context context) {
        this.context = context;
        quotesFullScreenBV = new RelativeLayout(context);
        quoteHeadingBV = new RelativeLayout(context);
        authorImageBV = new RelativeLayout(context);
        quoteDataBV = new RelativeLayout(context);
        authorNameBV = new RelativeLayout(context);
        previousButtonBV = new RelativeLayout(context);
        nextButtonBV = new RelativeLayout(context);
        shareButtonBV = new RelativeLayout(context);
        copyButtonBV = new RelativeLayout(context);

        // Later children draw on top, so the buttons come last.
        quotesFullScreenBV.addView(quoteHeadingBV);
        quotesFullScreenBV.addView(authorImageBV);
        quotesFullScreenBV.addView(quoteDataBV);
        quotesFullScreenBV.addView(authorNameBV);
        quotesFullScreenBV.addView(previousButtonBV);
        quotesFullScreenBV.addView(nextButtonBV);
        quotesFullScreenBV.addView(shareButtonBV);
        quotesFullScreenBV.addView(copyButtonBV);

        // The listeners sit on the containers, because QuoteFragment replaces their children.
        previousButtonBV.setOnClickListener(v -> move(-1));
        nextButtonBV.setOnClickListener(v -> move(1));
        shareButtonBV.setOnClickListener(v -> share());
        copyButtonBV.setOnClickListener(v -> copy());
    }

    public RelativeLayout getQuotesFullScreenBV() {
        return quotesFullScreenBV;
    }

    public View getQuoteHeadingBV() {
        return quoteHeadingBV;
    }

    public RelativeLayout getAuthorImageBV() {
        return authorImageBV;
    }

    public RelativeLayout getQuoteDataBV() {
        return quoteDataBV;
    }

    public RelativeLayout getAuthorNameBV() {
        return authorNameBV;
    }

    public RelativeLayout getPreviousButtonBV() {
        return previousButtonBV;
    }

    public RelativeLayout getNextButtonBV() {
        return nextButtonBV;
    }

    public RelativeLayout getShareButtonBV() {
        return shareButtonBV;
    }

    public RelativeLayout getCopyButtonBV() {
        return copyButtonBV;
    }

    /**
     * Moves the stored index by step, wrapping at both ends, then rebuilds the quote page. The
     * double modulo keeps the result in range for a negative sum or a stale index.
     */
    private void move(int step) {
        int size = NoteStore.quotes.size();
        if (size == 0) {
            return;
        }
        int index = ((DashboardPanel.prefStore.getQuoteIndex() + step) % size + size) % size;
        DashboardPanel.prefStore.setQuoteIndex(index);

        // QuoteFragment reads the index only while building its view, so each shown quote page is
        // detached (view dropped) and attached again (view built anew).
        FragmentManager manager = Launcher.instance.getSupportFragmentManager();
        for (Object o : manager.getFragments()) {
            Fragment fragment = (Fragment) o;
            if (fragment instanceof QuoteFragment && fragment.mView != null) {
                BackStackRecord record = new BackStackRecord(manager);
                record.addOp(new FragmentTransaction.Op(6, fragment));
                record.addOp(new FragmentTransaction.Op(7, fragment));
                manager.execSingleAction(record, true);
            }
        }
    }

    private String currentQuote() {
        Quote quote = (Quote) NoteStore.quotes.get(DashboardPanel.prefStore.getQuoteIndex());
        return quote.text + " - " + quote.author;
    }

    private void share() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, currentQuote());
        context.startActivity(Intent.createChooser(send, null));
    }

    private void copy() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("quote", currentQuote()));
    }
}
