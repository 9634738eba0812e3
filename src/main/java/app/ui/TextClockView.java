package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import k5.TextStyleable;

/**
 * The dashboard clock. DashboardPanel fills the fields; paint and path stay null when the box has
 * no size, and then nothing is drawn. The Launcher's minute tick calls updateTime through
 * Launcher.registry.clockView.
 */
public final class TextClockView extends RelativeLayout implements TextStyleable
{
    public String hourText; public String minuteText; public String dateText; public String dayText;
    public boolean touched; public Context context; public Typeface typeface; public Paint paint; public Path path;
    // written by the touch handler on ACTION_DOWN
    public float touchX;
    public boolean attached=false;

    public TextClockView(final Context ctx)
    {
        super(ctx);
        this.context=ctx;
    }

    /** Reads the time now (24 hour "HH" and "mm") and the date texts, then redraws. */
    public final void updateTime()
    {
        Calendar calendar=Calendar.getInstance();
        hourText=String.format(Locale.US, "%02d", calendar.get(Calendar.HOUR_OF_DAY));
        minuteText=String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE));
        dateText=new SimpleDateFormat("d MMMM", Locale.getDefault()).format(calendar.getTime());
        dayText=new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
        invalidate();
    }

    @Override
    public final void setTypeface(final Typeface typeface)
    {
        this.typeface=typeface; if (attached) invalidate();
    }

    @Override
    public final void setLabel(final String color)
    {
        // The clock text is always white, so the theme colour is not used.
    }

    @Override
    public final void refresh()
    {
        updateTime();
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow(); attached=true; updateTime();
    }

    @Override
    public final void onDetachedFromWindow()
    {
        attached=false; super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        if (paint==null || path==null) return;
        paint.setTypeface(typeface);
        // The paint is centre-aligned, so the text sits in the middle of the path.
        canvas.drawTextOnPath(hourText + ":" + minuteText, path, 0f, 0f, paint);
    }
}
