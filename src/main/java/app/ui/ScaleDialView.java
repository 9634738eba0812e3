/*
 * Draws a thermometer-style dial: a 72-degree arc across the top of a circle with major and minor
 * ticks, a value label every 9 degrees, and a translucent band from the top centre whose sweep
 * shows the current temperature. loadWeather reads the unit and temperature from the PrefStore and
 * turns them into needleSweep. onDraw combines unit, label and needleSweep into the picture.
 * Attaching to a window schedules the first refreshData; after that, refreshData, setLabel and
 * setTypeface redraw only while attached.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.core.ActivityLauncher;
import app.core.PrefStore;
import o5.WeatherThemeable;

public final class ScaleDialView extends RelativeLayout implements WeatherThemeable {

    public int width, height, unit;
    public int ringRadius, radius, innerRadius, outerRadius;
    public int maxValue = 40;
    public int step = 10;
    public int value;

    public String label;
    public String unitText = "";
    public String labelText = "";

    public Paint paint;
    public TextPaint textPaint;
    public RectF bounds;
    public Path path;

    public float tickX, tickY;
    public float labelX;
    public float minorTickEnd;
    public int textHeight;
    public Rect textBounds;
    public float needleSweep, needleAngle;
    // x of the last touch-down, read by the touch handler.
    public float tX;

    public Typeface typeface;

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final PrefStore weather;

    public ScaleDialView(Context context, int width, int height, String label, Typeface typeface, PrefStore weather) {
        super(context);
        this.weather = weather;
        this.typeface = typeface;
        // When both sizes are zero nothing is allocated, and the view must not be drawn. Otherwise
        // the height argument is ignored: height becomes width × 5/3 in integer arithmetic, so
        // width 360 gives height 600, unit 10, radius 300, ring 280 and tick radii 260 and 290.
        if (width != 0 || height != 0) {
            this.width = width;
            this.label = label;
            this.height = width * 5 / 3;
            unit = this.height / 60;
            radius = unit * 30;
            innerRadius = unit * 26;
            outerRadius = unit * 29;
            ringRadius = unit * 28;
            bounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textBounds = new Rect();
        }
        setOnTouchListener(new WidgetActionHandler(this, context, width, height, 3));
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
    }

    @Override
    public final void refreshData() {
        loadWeather();
        if (attached) invalidate();
    }

    public final void loadWeather() {
        final PrefStore w = weather;
        unitText = w.getTemperatureUnit();
        value = w.getCurrentTemperature();
        // Celsius maps ±40 onto ±36 degrees of sweep, clamped at the ends: 20 gives 18 degrees and
        // -55 gives -36. Any other unit text, including the initial empty one, takes the other
        // branch.
        if ("C".equalsIgnoreCase(unitText)) {
            maxValue = 40;
            step = 10;
            if (value < -40) {
                needleSweep = -36;
            } else if (value > 40) {
                needleSweep = 36;
            } else {
                needleSweep = ((float) value / 40) * 36;
            }
        } else {
            maxValue = 120;
            step = 30;
            // The converted value is scaled on ±120 instead, so 60 gives 18 degrees.
            if (ActivityLauncher.convertTemperature(value) < -120) {
                needleSweep = -36;
            } else if (ActivityLauncher.convertTemperature(value) > 120) {
                needleSweep = 36;
            } else {
                needleSweep = ((float) ActivityLauncher.convertTemperature(value) / 120) * 36;
            }
        }
    }

    public boolean attached = false;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The first load is deferred 350 ms on a Handler of the attaching thread. Until it runs,
        // unitText is empty, so onDraw uses the 120 scale with a zero sweep.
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
        textPaint.setTypeface(typeface);
        // maxValue is reset here because the label loop below counts it down by step nine times,
        // leaving it at -50 or -150.
        if ("C".equalsIgnoreCase(unitText)) {
            maxValue = 40;
            step = 10;
        } else {
            maxValue = 120;
            step = 30;
        }
        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + label));

        textPaint.setColor(Color.parseColor("#" + label));
        textPaint.setStrokeWidth(unit / 3);

        bounds.set(width / 2 - ringRadius, height / 2 - ringRadius,
                width / 2 + ringRadius, height / 2 + ringRadius);
        // Angles follow the Canvas convention, with 0 at three o'clock and negative values upward,
        // so -54 to -126 is the top of the circle centred on the view's middle.
        canvas.drawArc(bounds, -54, -72, false, paint);

        float next;
        // Major ticks every 9 degrees from -54 to -117 run from radius in to innerRadius; the -126
        // end is drawn by the frame path below.
        for (float i = -54; i > -126; i = next) {
            tickX = width / 2 + radius * (float) Math.cos(Math.toRadians(i));
            tickY = height / 2 + radius * (float) Math.sin(Math.toRadians(i));
            labelX = width / 2 + innerRadius * (float) Math.cos(Math.toRadians(i));
            float labelY = height / 2 + innerRadius * (float) Math.sin(Math.toRadians(i));
            canvas.drawLine(tickX, tickY, labelX, labelY, paint);
            // next is saved before the inner loop moves i, so the outer step stays 9 degrees.
            // Minor ticks fall every 1.8 degrees, four between majors, and run from radius in only
            // as far as outerRadius.
            next = minorTickEnd = i - 9;
            // shorter ticks between this major tick and the next one
            while (true) {
                i -= 1.8f;
                if (!(i > minorTickEnd)) {
                    break;
                }
                tickX = width / 2 + radius * (float) Math.cos(Math.toRadians(i));
                tickY = height / 2 + radius * (float) Math.sin(Math.toRadians(i));
                labelX = width / 2 + outerRadius * (float) Math.cos(Math.toRadians(i));
                float minorY = height / 2 + outerRadius * (float) Math.sin(Math.toRadians(i));
                canvas.drawLine(tickX, tickY, labelX, minorY, paint);
            }
        }

        bounds.set(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius);
        path.reset();
        tickX = width / 2 + radius * (float) Math.cos(Math.toRadians(-54));
        tickY = height / 2 + radius * (float) Math.sin(Math.toRadians(-54));
        path.moveTo(tickX, tickY);
        tickX = width / 2 + (unit * 24) * (float) Math.cos(Math.toRadians(-54));
        tickY = height / 2 + (unit * 24) * (float) Math.sin(Math.toRadians(-54));
        path.lineTo(tickX, tickY);

        // arcTo joins the inner end back to the arc start with a straight line, so the path forms
        // a bracket: end spokes 6 units long joined by the outer arc.
        path.arcTo(bounds, -54, -72);
        tickX = width / 2 + (unit * 24) * (float) Math.cos(Math.toRadians(-126));
        tickY = height / 2 + (unit * 24) * (float) Math.sin(Math.toRadians(-126));
        path.lineTo(tickX, tickY);

        canvas.drawPath(path, paint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(unit * 2);
        textPaint.setStyle(Paint.Style.FILL);

        // Nine labels run from 40 at -54 down to -40 at -126 (or 120 to -120), so each 9 degrees
        // covers one step. The two end labels sit further in, at 22 units instead of 24.
        for (float i = -54; i >= -126; i -= 9) {
            if (i < -54 && i > -126) {
                tickX = width / 2 + (unit * 24) * (float) Math.cos(Math.toRadians(i));
                tickY = height / 2 + (unit * 24) * (float) Math.sin(Math.toRadians(i));
            } else {
                tickX = width / 2 + (unit * 22) * (float) Math.cos(Math.toRadians(i));
                tickY = height / 2 + (unit * 22) * (float) Math.sin(Math.toRadians(i));
            }

            if (maxValue > 0) {
                labelText = " " + maxValue;
            } else {
                labelText = "" + maxValue;
            }
            // The padded string is measured only for its height. Half of that height is added to
            // the baseline so the drawn number is centred vertically on the point.
            textPaint.getTextBounds(labelText, 0, labelText.length(), textBounds);
            textHeight = textBounds.height();

            canvas.drawText("" + maxValue, tickX, tickY + textHeight / 2, textPaint);

            maxValue -= step;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit * 4);
        // The 80 alpha prefix needs a six-digit label to form a valid eight-digit colour. The band
        // starts at -90, straight up where 0 is labelled, and a positive sweep runs clockwise
        // toward the positive labels.
        paint.setColor(Color.parseColor("#80" + label));
        bounds.set(width / 2 - ringRadius, height / 2 - ringRadius,
                width / 2 + ringRadius, height / 2 + ringRadius);
        canvas.drawArc(bounds, -90, needleSweep, false, paint);
    }
}
