/*
 * Draws a bracket-shaped gauge around a centre at the right edge and half height: an inner arc
 * with spokes, an outer arc, dots at the spoke ends and a wide translucent band, all spanning -40
 * to 40 degrees. The only constructor sets nothing, so the caller must assign the size fields,
 * paint, bounds and path before the first draw. setLabel redraws only while attached.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import k5.TextStyleable;

public final class VolumeGaugeView extends RelativeLayout implements TextStyleable {

    public int width, height;
    public int radius, diameter;
    public int innerRadius, ringRadius, outerRadius;
    public String label;

    public Paint paint;
    public RectF bounds;
    public Path path;

    public VolumeGaugeView(Context context) {
        super(context);
    }

    @Override
    public final void setTypeface(Typeface typeface) {

    }

    @Override
    public final void setLabel(String str) {
        this.label = str;
        if (attached) invalidate();
    }

    @Override
    public final void refresh() {
    }

    public float endX, endY;

    public boolean attached;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes scale from diameter in integer steps: diameter 9 gives a stroke of 3 here, a dot
        // radius of 4 and a band 18 wide.
        paint.setStrokeWidth(diameter / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#"+ label));
        // Inner piece: it starts on radius at 40 degrees, arcTo adds a line to innerRadius and
        // sweeps 80 degrees counterclockwise, then a line goes back out to radius at -40.
        bounds.set(width - innerRadius, height / 2 - innerRadius, width + innerRadius, height / 2 + innerRadius);
        endX = width + radius * (float) Math.cos(Math.toRadians(40));
        endY = height / 2 + radius * (float) Math.sin(Math.toRadians(40));
        path.reset();
        path.moveTo(endX, endY);
        path.arcTo(bounds, 40, -80);
        endX = width + radius * (float) Math.cos(Math.toRadians(-40));
        endY = height / 2 + radius * (float) Math.sin(Math.toRadians(-40));
        path.lineTo(endX, endY);
        canvas.drawPath(path, paint);

        bounds.set(width - outerRadius, height / 2 - outerRadius, width + outerRadius, height / 2 + outerRadius);
        canvas.drawArc(bounds, 40, -80, false, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        endX = width + radius * (float) Math.cos(Math.toRadians(40));
        endY = height / 2 + radius * (float) Math.sin(Math.toRadians(40));
        canvas.drawCircle(endX, endY, diameter / 2, paint);
        endX = width + radius * (float) Math.cos(Math.toRadians(-40));
        endY = height / 2 + radius * (float) Math.sin(Math.toRadians(-40));
        canvas.drawCircle(endX, endY, diameter / 2, paint);
        paint.setStrokeWidth(diameter * 2);
        bounds.set(width - ringRadius, height / 2 - ringRadius, width + ringRadius, height / 2 + ringRadius);
        // 4D is alpha 77 of 255, about 30% opacity; label must be six hex digits for the combined
        // string to parse.
        paint.setColor(Color.parseColor("#4D"+ label));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(bounds, 40, -80, false, paint);
    }
}
