/*
 * Abstract view base whose drawSpinner paints a themed ring pattern into the given bounds: four
 * short outer arcs, one full circle and four longer inner arcs, with stroke widths scaled from the
 * bounds width.
 */
package app.home;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lw.futuristiclauncher3.Launcher;

import util.PaintUtils;

public abstract class SpinnerView extends View {

    public float strokeWidth;
    public float arcRatio;
    public final RectF arcBounds;

    public SpinnerView(Launcher context) {
        super(context);
        arcRatio = 0.4F;
        arcBounds = new RectF();
    }

    public final void drawSpinner(Canvas canvas, Paint paint, RectF bounds) {
        // Every size is derived from the width, e.g. bounds 400 wide give stroke 10: outer arcs
        // 12.5 wide, the circle inset by 10, and inner arcs 15 wide inset by 20.
        strokeWidth = bounds.width() / 40;
        paint.setStrokeWidth(strokeWidth + strokeWidth / 4);
        // Sets the STROKE style and uses "#" plus the launcher theme color as the paint color.
        paint.setColor(Color.parseColor(PaintUtils.withStyle(paint, Paint.Style.STROKE, "#").append(Launcher.instance.getThemeColor()).toString()));
        arcBounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        // Arcs start every 90 degrees and each spans 40, which leaves 50-degree gaps.
        canvas.drawArc(arcBounds, 270.0F, 40.0F, false, paint);
        canvas.drawArc(arcBounds, 0.0F, 40.0F, false, paint);
        canvas.drawArc(arcBounds, 90.0F, 40.0F, false, paint);
        canvas.drawArc(arcBounds, 180.0F, 40.0F, false, paint);
        paint.setStrokeWidth(strokeWidth);
        arcBounds.set(bounds.left + strokeWidth, bounds.top + strokeWidth, bounds.right - strokeWidth, bounds.bottom - strokeWidth);
        canvas.drawArc(arcBounds, 0.0F, 360.0F, false, paint);
        paint.setStrokeWidth(strokeWidth * 3.0F / 2.0F);
        arcBounds.set(bounds.left + strokeWidth * 2.0F, bounds.top + strokeWidth * 2.0F, bounds.right - strokeWidth * 2.0F, bounds.bottom - strokeWidth * 2.0F);
        canvas.drawArc(arcBounds, 280.0F, 70.0F, false, paint);
        canvas.drawArc(arcBounds, 10.0F, 70.0F, false, paint);
        canvas.drawArc(arcBounds, 100.0F, 70.0F, false, paint);
        canvas.drawArc(arcBounds, 190.0F, 70.0F, false, paint);
    }

}
