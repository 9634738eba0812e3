/*
 * Draws a battery gauge with four parts. A label is curved along an arc above the centre. A short
 * track spans -116 to -64 degrees, and a fill arc over it grows with the charge. A small marker
 * circle at (centerX2, centerY2) holds the percentage text. updateBatteryLevel reads the capacity
 * through Launcher.instance and sets batteryLevel, sweepAngle and percentText. It runs 350 ms
 * after attach and is followed by a redraw. Paints, path, bounds and sizes are public fields set
 * from outside, and LauncherActionHandler writes touchX.
 */
package app.ui;

import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.toRadians;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.lw.futuristiclauncher3.Launcher;

import app.util.MathUtil;
import util.PaintUtils;

public final class BatteryGaugeView extends RelativeLayout implements refresh.Refreshable {
    public Context context;
    public Paint arcPaint, textPaint;
    public Path arcPath;
    public RectF arcBounds;
    public String colorCode, label, percentText;
    public Typeface typeface;
    public float endX, endY, batteryLevel, sweepAngle, touchX;
    public int size, centerX2, centerY2, centerY, strokeWidth;
    public int radius, arcRadius, ringRadius, glowRadius, markerRadius;
    public boolean attached;

    public BatteryGaugeView(Context context) {
        super(context);
    }

    public final void updateBatteryLevel() {
        // 50 is kept when Launcher.instance is null or the query throws.
        int level = 50;
        Context context = Launcher.instance;
        if (context != null) {
            try {
                level = ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } catch (Exception ignored) {}
        }
        batteryLevel = level;
        // The fill never exceeds the 52-degree track: 100 gives 52 and 40 gives 20.8.
        sweepAngle = batteryLevel / 100 * 52;
        percentText = (int) batteryLevel + "%";
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        new Handler().postDelayed(() -> {
            updateBatteryLevel();
            invalidate();
        },350L);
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
        arcPaint.setStrokeWidth(strokeWidth / 3f);
        arcPaint.setStyle(Style.STROKE);
        PaintUtils.setColor(new StringBuilder("#"), colorCode, arcPaint);
        arcBounds.set((size / 2f) - radius, centerY - radius, (size / 2) + radius, centerY + radius);
        textPaint.setTextSize(size/18);
        arcPath.reset();
        // 149 + 242 wraps to 31 degrees, so this arc runs clockwise from lower left, over the top,
        // to lower right. The label follows it, and the negative vertical offset of four stroke
        // widths moves the text outward.
        arcPath.addArc(arcBounds, 149, 242);
        canvas.drawTextOnPath(label, arcPath, 0, -strokeWidth * 4, textPaint);
        endX = (size / 2) + (arcRadius * (float) cos(toRadians(-64)));
        endY = centerY + (arcRadius * (float) sin(toRadians(-64)));
        arcPath.reset();
        arcPath.moveTo(endX, endY);
        // From -64 a sweep of -52 runs counterclockwise to -116, so the track is the top section
        // of the circle.
        arcPath.arcTo(arcBounds, -64, -52);
        endX = (size / 2) + (arcRadius * (float) cos(toRadians(-116)));
        endY = centerY + (arcRadius * (float) sin(toRadians(-116)));
        arcPath.lineTo(endX, endY);
        canvas.drawPath(arcPath, arcPaint);
        arcBounds.set((size / 2) - ringRadius, centerY - ringRadius, (size / 2) + ringRadius, centerY + ringRadius);
        canvas.drawArc(arcBounds, -64, -52, false, arcPaint);
        arcPaint.setStyle(Style.FILL_AND_STROKE);
        endX = (size / 2) + (arcRadius * (float) cos(toRadians(-64)));
        endY = centerY + (arcRadius * (float) sin(toRadians(-64)));
        canvas.drawCircle(endX, endY, strokeWidth / 2, arcPaint);
        endX = (size / 2) + (arcRadius * (float) cos(toRadians(-116)));
        endY = centerY + (arcRadius * (float) sin(toRadians(-116)));
        canvas.drawCircle(endX, endY, strokeWidth / 2, arcPaint);
        arcPaint.setStrokeWidth(strokeWidth * 2f);
        arcBounds.set((size / 2) - glowRadius, centerY - glowRadius, (size / 2) + glowRadius, centerY + glowRadius);
        PaintUtils.setColor(new StringBuilder("#80"), colorCode, arcPaint);
        arcPaint.setStyle(Style.STROKE);
        // The fill starts at the left end, -116, and runs clockwise by sweepAngle: 50 percent
        // gives 26 degrees and ends at -90, straight up.
        canvas.drawArc(arcBounds, -116, sweepAngle, false, arcPaint);
        arcBounds.set(centerX2 - markerRadius, centerY2 - markerRadius, centerX2 + markerRadius, centerY2 + markerRadius);
        arcPaint.setStyle(Style.FILL);
        PaintUtils.setColor(new StringBuilder("#1D"), colorCode, arcPaint);
        // The marker uses the same 149 to 31 degree wrap on its own circle. With useCenter false,
        // the filled arc closes along the chord between its ends, and the thin outline drawn next
        // traces the same arc.
        canvas.drawArc(arcBounds, 149, 242, false, arcPaint);
        arcPaint.setStrokeWidth((strokeWidth / 4));
        arcPaint.setStyle(Style.STROKE);
        PaintUtils.setColor(new StringBuilder("#"), colorCode, arcPaint);
        canvas.drawArc(arcBounds, 149, 242, false, arcPaint);
        // A horizontal rule half a markerRadius below the marker centre. Its x ends come from
        // MathUtil.subtractFraction and PaintUtils.addFraction, each given markerRadius, 90, 100
        // and centerX2.
        canvas.drawLine(MathUtil.subtractFraction(markerRadius, 90, 100, centerX2), centerY2 + markerRadius / 2, PaintUtils.addFraction(markerRadius, 90, 100, centerX2), centerY2 + markerRadius / 2, arcPaint);
        textPaint.setTextSize(size / 16);
        canvas.drawText(percentText, centerX2, centerY2 + (strokeWidth / 4), textPaint);
    }
}
