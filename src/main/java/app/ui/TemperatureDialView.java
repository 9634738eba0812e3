/*
 * Draws a dial that hangs from the top edge: a 100-degree arc below a centre at the middle of the
 * top edge, with five spokes and dots, four period names and four high–low temperature ranges
 * written along the arc. loadWeather formats the ranges from the PrefStore into dayText,
 * nightText, morningText and eveningText, and onDraw only reads them. refresh and refreshData both
 * reload and, while attached, redraw. Attaching schedules the first reload after 350 ms.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.core.ActivityLauncher;
import app.core.PrefStore;
import o5.WeatherThemeable;

public final class TemperatureDialView extends RelativeLayout implements WeatherThemeable {

    public int width;
    public int unit;
    public int radius;

    public String label;
    public Typeface typeface;

    public RectF bounds;
    public Paint paint;
    public Path path;

    public float tickX, tickY;
    public float labelX, labelY;

    public String unitText = "";
    public String dayText = "";
    public String nightText = "";
    public String morningText = "";
    public String eveningText = "";

    public int labelIndex;

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public float scale;
    // x of the last touch-down, read by the touch handler.
    public float touchX;

    public final PrefStore weather;

    public TemperatureDialView(Context context, int width, int height, String label, Typeface typeface, PrefStore weather) {
        super(context);
        this.label = label;
        this.typeface = typeface;
        this.weather = weather;
        if (width != 0 || height != 0) {
            this.width = width;
            // unit is width × 5/4 / 60 in integer steps, so width 480 gives unit 10 and radius
            // 300. The height argument only reaches the zero check and the touch handler.
            unit = this.width * 5 / 4 / 60;
            radius = unit * 30;
            bounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
        }
        setOnTouchListener(new WidgetActionHandler(this, context, width, height, 2));
    }

    @Override
    public final void setLabel(String str) {
        this.label = str;
        if (attached) invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public final void refresh() {
        loadWeather();
        if (attached) invalidate();
    }

    @Override
    public final void refreshData() {
        loadWeather();
        if (attached) invalidate();
    }

    public final void loadWeather() {
        final PrefStore w = weather;
        unitText = w.getTemperatureUnit();
        w.getCurrentTemperature();
        int dayHigh = w.getDayHigh();
        int dayLow = w.getDayLow();
        int nightHigh = w.getNightHigh();
        int nightLow = w.getNightLow();
        int morningHigh = w.getMorningHigh();
        int morningLow = w.getMorningLow();
        int eveningHigh = w.getEveningHigh();
        int eveningLow = w.getEveningLow();
        // Each range reads high, then low, then the degree sign and unit, e.g. "25 - 18°C". For
        // any unit other than C, including the initial empty text, every bound is passed through
        // ActivityLauncher.convertTemperature first.
        if ("C".equalsIgnoreCase(unitText)) {
            dayText = dayHigh + " - " + dayLow + "°" + unitText;
            nightText = nightHigh + " - " + nightLow + "°" + unitText;
            morningText = morningHigh  + " - " +morningLow + "°" + unitText;
            eveningText = eveningHigh + " - " + eveningLow + "°" + unitText;
        } else {
            dayText = ActivityLauncher.convertTemperature(dayHigh) + " - " + ActivityLauncher.convertTemperature(dayLow) + "°" + unitText;
            nightText = ActivityLauncher.convertTemperature(nightHigh) + " - " + ActivityLauncher.convertTemperature(nightLow) + "°" + unitText;
            morningText = ActivityLauncher.convertTemperature(morningHigh) + " - " + ActivityLauncher.convertTemperature(morningLow) + "°" + unitText;
            eveningText = ActivityLauncher.convertTemperature(eveningHigh) + " - " + ActivityLauncher.convertTemperature(eveningLow) + "°" + unitText;
        }
    }

    public boolean attached = false;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Until this delayed reload runs, the range texts are empty and nothing is written in the
        // outer ring.
        new Handler().postDelayed(this::refreshData, 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(unit / 3f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTypeface(typeface);
        paint.setColor(Color.parseColor("#" + label));

        // Five spokes at 40, 65, 90, 115 and 140 degrees. With the centre at y 0 and angles
        // running clockwise from three o'clock, these lie below the top edge. Inner ends are 23
        // units out, or 21 at the two ends, and each gets a filled dot of radius unit/2.
        for (float i = 40; i <= 140; i += 25) {
            tickX = width / 2.0f + radius * (float) Math.cos(Math.toRadians(i));
            tickY = radius * (float) Math.sin(Math.toRadians(i));

            if (i > 40 && i < 140) {
                labelX = width / 2.0f + (unit * 23) * (float) Math.cos(Math.toRadians(i));
                labelY = (unit * 23) * (float) Math.sin(Math.toRadians(i));
            } else {
                labelX = width / 2.0f + (unit * 21) * (float) Math.cos(Math.toRadians(i));
                labelY = (unit * 21) * (float) Math.sin(Math.toRadians(i));
            }

            canvas.drawLine(tickX, tickY, labelX, labelY, paint);

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(labelX, labelY, unit / 2, paint);
            // Style goes back to STROKE so the next spoke is drawn as a line, not filled.
            paint.setStyle(Paint.Style.STROKE);
        }

        bounds.set(width / 2 - radius, -radius, width / 2 + radius, radius);
        path.reset();
        tickX = width / 2 + radius * (float) Math.cos(Math.toRadians(40));
        tickY = radius * (float) Math.sin(Math.toRadians(40));
        path.moveTo(tickX, tickY);
        tickX = width / 2 + (unit * 21) * (float) Math.cos(Math.toRadians(40));
        tickY = (unit * 21) * (float) Math.sin(Math.toRadians(40));
        path.lineTo(tickX, tickY);

        // As in the scale dial, arcTo adds a line back out to the arc start, giving end spokes
        // from radius in to 21 units joined by the outer arc.
        path.arcTo(bounds, 40, 100);
        tickX = width / 2 + (unit * 21) * (float) Math.cos(Math.toRadians(140));
        tickY = (unit * 21) * (float) Math.sin(Math.toRadians(140));
        path.lineTo(tickX, tickY);

        canvas.drawPath(path, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(unit * 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 4);
        paint.setColor(Color.parseColor("#"+ label));

        bounds.set(width / 2 - (unit * 24), -(unit * 24), width / 2 + (unit * 24), unit * 24);

        labelIndex = 0;
        // Four 25-degree segments at 24 units, each walked from its higher angle down, so the text
        // runs left to right. Segment index 0 to 3 picks the period name.
        for (float i = 140; i >= 65; i -= 25) {
            path.reset();
            path.addArc(bounds, i, -25);
            canvas.drawTextOnPath(ActivityLauncher.getPeriodName(labelIndex), path, 0, 0, paint);
            labelIndex++;
        }

        // The ranges go 4 units further out, on the same segments as their names: day under index
        // 0, then night, morning and evening.
        bounds.set(width / 2 - (unit * 28), -(unit * 28), width / 2 + (unit * 28), unit * 28);
        path.reset();
        path.addArc(bounds, 140, -25);
        canvas.drawTextOnPath(dayText, path, 0, 0, paint);
        path.reset();
        path.addArc(bounds, 115, -25);
        canvas.drawTextOnPath(nightText, path, 0, 0, paint);
        path.reset();
        path.addArc(bounds, 90, -25);
        canvas.drawTextOnPath(morningText, path, 0, 0, paint);
        path.reset();
        path.addArc(bounds, 65, -25);
        canvas.drawTextOnPath(eveningText, path, 0, 0, paint);
    }
}
