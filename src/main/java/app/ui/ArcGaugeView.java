/*
 * Paints a gauge centred on (centerX, size / 2) with four parts: a thin track made of an
 * innerRadius arc joined by straight lines to points on radius, a second thin arc at glowRadius, a
 * dot at each end, and a thick fill arc at outerRadius whose sweep comes from level. Sizes, paint,
 * path, bounds and colorCode are public fields set from outside, and onDraw expects arcPaint,
 * arcPath and arcBounds to be assigned already. attached tracks window attachment.
 */
package app.ui;

import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.toRadians;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.widget.RelativeLayout;

import util.PaintUtils;

/**
 * A left-side gauge spanning 140 to 220 degrees, where level (the brightness, 0 to 255) sets the fill.
 */
public final class ArcGaugeView extends RelativeLayout implements refresh.Refreshable {
    public boolean attached;
    public int size, centerX, strokeWidth;
    public int radius, outerRadius, glowRadius, innerRadius;
    public String colorCode;
    public Paint arcPaint;
    public Path arcPath;
    public RectF arcBounds;
    public float endX, endY, level, sweepAngle;

    public ArcGaugeView(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        new Handler().postDelayed(() -> {
            // sweepAngle is only recomputed here, 350 ms after attach, by the rule the brightness
            // buttons use: 255 is the full 80 degrees. Other changes to level need another attach.
            sweepAngle = level / 255 * 80;
            invalidate();
        }, 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // strokeWidth is an int, so this is integer division: strokeWidth 10 gives a track width
        // of 3, not 3.33.
        arcPaint.setStrokeWidth(strokeWidth / 3);
        arcPaint.setStyle(Paint.Style.STROKE);
        PaintUtils.setColor(new StringBuilder("#"), colorCode, arcPaint);
        // arcBounds is reused for every arc, so it is reset to a square around the same centre
        // before each one.
        arcBounds.set(centerX - innerRadius, size / 2 - innerRadius, centerX + innerRadius, size / 2 + innerRadius);
        // End points use radius rather than innerRadius. For radius 100 at 140 degrees this gives
        // x = centerX - 76.6 and y = size / 2 + 64.3, which is below and to the left of the centre
        // because y grows downward.
        endX = (centerX + (radius * (float) cos(toRadians(140))));
        endY = (size / 2 + (radius * (float) sin(toRadians(140))));
        arcPath.reset();
        arcPath.moveTo(endX, endY);
        // arcTo without forceMoveTo draws a straight line from the moveTo point to the arc start,
        // then sweeps 80 degrees clockwise to 220.
        arcPath.arcTo(arcBounds, 140, 80);
        endX = (centerX + (radius * (float) cos(toRadians(220))));
        endY = (size / 2 + (radius * (float) sin(toRadians(220))));
        arcPath.lineTo(endX, endY);
        canvas.drawPath(arcPath, arcPaint);
        arcBounds.set(centerX - glowRadius, size / 2 - glowRadius, centerX + glowRadius, size / 2 + glowRadius);
        canvas.drawArc(arcBounds, 140, 80, false, arcPaint);
        arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        endX = (centerX + (radius * (float) cos(toRadians(140))));
        endY = (size / 2 + (radius * (float) sin(toRadians(140))));
        // Dots of radius strokeWidth / 2, truncated for odd widths, cap both ends of the track.
        canvas.drawCircle(endX, endY, strokeWidth / 2, arcPaint);
        endX = (centerX + (radius * (float) cos(toRadians(220))));
        endY = (size / 2 + (radius * (float) sin(toRadians(220))));
        canvas.drawCircle(endX, endY, strokeWidth / 2, arcPaint);
        // The fill stroke is six times as wide as the track: strokeWidth 9 gives 18 against 3.
        arcPaint.setStrokeWidth(strokeWidth * 2);
        arcBounds.set(centerX - outerRadius, size / 2 - outerRadius, centerX + outerRadius, size / 2 + outerRadius);
        PaintUtils.setColor(new StringBuilder("#4D"), colorCode, arcPaint);
        arcPaint.setStyle(Paint.Style.STROKE);
        // A level of 25 or below draws a zero-sweep arc, which shows nothing. Above 25 the fill
        // runs clockwise from 140 degrees and reaches 220 at 255.
        if (level <= 25) {
            canvas.drawArc(arcBounds, 140, 0, false, arcPaint);
        } else {
            // Example: level 128 gives a sweep of 128 / 255 * 80, about 40.2 degrees, so the fill
            // stops near 180 degrees, level with the centre.
            canvas.drawArc(arcBounds, 140, sweepAngle, false, arcPaint);
        }
    }
}
