package app.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import app.core.ActivityLauncher;
import app.core.PrefStore;

/**
 * The stored temperature ranges, one row each for day, night, morning and evening: the period name
 * on the left and "high - low°unit" on the right. Nothing here fetches weather.
 */
public final class ForecastView extends View
{
    public int w; public int h; public Typeface font; public final PrefStore weatherInfo; public Paint paint;

    public ForecastView(final Context ctx,final int width,final int height,final Typeface font,final PrefStore weatherInfo)
    {
        super(ctx);
        this.w=width;
        this.h=height;
        this.font=font;
        this.weatherInfo=weatherInfo;
        this.paint=new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTypeface(font);
        // Width 993 gives text size 62.
        paint.setTextSize(width/16f);
    }

    /** "high - low°unit" for row i; values are stored in Celsius. */
    public final String rangeText(final int i)
    {
        int high; int low;
        switch (i)
        {
            case 0: high=weatherInfo.getDayHigh(); low=weatherInfo.getDayLow(); break;
            case 1: high=weatherInfo.getNightHigh(); low=weatherInfo.getNightLow(); break;
            case 2: high=weatherInfo.getMorningHigh(); low=weatherInfo.getMorningLow(); break;
            default: high=weatherInfo.getEveningHigh(); low=weatherInfo.getEveningLow(); break;
        }
        String unit=weatherInfo.getTemperatureUnit();
        if (!"C".equals(unit))
        {
            high=ActivityLauncher.convertTemperature(high);
            low=ActivityLauncher.convertTemperature(low);
        }
        return high + " - " + low + "°" + unit;
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        if (weatherInfo==null) return;
        // Rows split the laid-out height, which is less than the h the panel passes in.
        float row=getHeight()/4f;
        for (int i=0; i<4; i++)
        {
            float baseline=row*i + row/2f + paint.getTextSize()/3f;
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(ActivityLauncher.getPeriodName(i), 0f, baseline, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(rangeText(i), getWidth(), baseline, paint);
        }
    }
}
