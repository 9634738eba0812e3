/*
 * Shows the day of month, the month name and the weekday as three strings drawn across one row.
 * updateDateText computes the strings. It runs 350 ms after the view is attached, through a
 * Handler posted from onAttachedToWindow, and is followed by a redraw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.core.ActivityLauncher;
import app.core.PrefStore;

import com.lw.futuristiclauncher3.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import refresh.Refreshable;

public final class DateView extends RelativeLayout implements Refreshable
{
    public Paint paint; public int w; public int h; public int offset; public Typeface typeface; public String day; public String weekday; public String month; public float touchX; public boolean attached;

    /**
     * Each part is formatted from a fresh Calendar reading. The month is always formatted in
     * English and passed through ActivityLauncher.formatMonth. The day is two digits in the
     * default locale. The weekday is the full English name passed through
     * ActivityLauncher.formatWeekday. The language preference, read with an empty default, only
     * decides whether the weekday is shortened.
     */
    public final void updateDateText()
    {
        Date date = Calendar.getInstance().getTime();
        final SimpleDateFormat monthFormat = new SimpleDateFormat(
                "MMMM",
                Locale.ENGLISH
        );
        final PrefStore store=PrefStore.preferences;

        final String languageCode = store.getString(R.string.pref_key__language_code, "");
        final boolean isEnglish = languageCode.equals("en");

        String month = monthFormat.format(date.getTime());
        if (isEnglish) month = ActivityLauncher.formatMonth(month);
        else month = ActivityLauncher.formatMonth(month);
        this.month = month;
        date = Calendar.getInstance().getTime();
        final DateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        String day = dayFormat.format(date.getTime());
        this.day = day;
        date = Calendar.getInstance().getTime();
        final String languageCode2 = store.getString(R.string.pref_key__language_code, "");
        final boolean isEnglish2 = languageCode2.equals("en");
        String weekday;
        if (isEnglish2)
        {
            // The length check that follows keeps substring(0, 3) from throwing on a name shorter
            // than three characters; such a name is kept whole.
            weekday = ActivityLauncher.formatWeekday(new SimpleDateFormat(
                        "EEEE", Locale.ENGLISH)
                        .format(date.getTime()));
            // English weekday names are shortened to three letters
            if (weekday.length() >= 3) weekday = ActivityLauncher.formatWeekday(new SimpleDateFormat(
                    "EEEE",
                    Locale.ENGLISH
            ).format(date.getTime())).substring(0, 3);
            else weekday = ActivityLauncher.formatWeekday(new SimpleDateFormat(
                    "EEEE",
                    Locale.ENGLISH
            ).format(date.getTime()));
        }
        else
            weekday = ActivityLauncher.formatWeekday(new SimpleDateFormat(
                        "EEEE", Locale.ENGLISH)
                        .format(date.getTime()));
        this.weekday = weekday;
        date = Calendar.getInstance().getTime();
        new SimpleDateFormat("yyyy", Locale.getDefault()).format(date.getTime());
    }

    public DateView(final Context context)
    {
        super(context);
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow(); this.attached=(true);

        // The Handler binds to the looper of the thread running the attach callback, so
        // updateDateText and the redraw run there once the 350 ms delay has passed.
        new Handler().postDelayed(() -> { this.updateDateText(); this.invalidate(); }, 350L);
    }

    @Override
    public final void onDetachedFromWindow()
    {
        this.attached=(false); super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas); this.paint.setTypeface(this.typeface);

        // Integer division places the three texts at x = w/8, w/2 and w - w/8 on baseline h/2. For
        // w 400 and h 100 that is x 50, 200 and 350 at y 50.
        canvas.drawText(this.day, w / 8, h / 2, this.paint);
        canvas.drawText(this.month, w / 2, h / 2, this.paint);
        canvas.drawText(this.weekday, w - w / 8, h / 2, this.paint);
    }
}
