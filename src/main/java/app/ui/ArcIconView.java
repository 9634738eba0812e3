/*
 * Draws a closed outline. The top half of an ellipse near one fifth of the height is joined at
 * both ends to the bottom half of a wider ellipse on baseline. The outline is stroked first and
 * then filled, and the colour code for both comes from text, which setLabel replaces. Every
 * measurement comes from the constructor's width and height. setTypeface and refresh do nothing.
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
import android.widget.RelativeLayout;

import util.PaintUtils;

public final class ArcIconView extends RelativeLayout implements k5.TextStyleable {
    public int width, height, baseline, strokeWidth;
    public final Paint paint;
    public float startX, startY;
    public String text;
    public final Path path;
    public final RectF arcBounds;
    public boolean attached;

    public ArcIconView(int width, int height, Context context, String text)
    {
        super(context);
        attached = false;
        this.text = text;
        arcBounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // A 0 x 0 size leaves width, height, strokeWidth and baseline at 0, so the shape shrinks
        // to a point. paint, path and arcBounds are still created.
        if (width == 0 && height == 0) return;
        this.width = width;
        this.height = height;
        // For height 300, strokeWidth is 10 and baseline is 240, so the upper ellipse spans 260 px
        // across and the lower one 300 px.
        strokeWidth = height / 30;
        baseline = height - height / 5;
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void setLabel(String text) {
        this.text = text;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void refresh() {
    }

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
        paint.setStrokeWidth(strokeWidth);
        PaintUtils.setColor(PaintUtils.withStyle(paint, Style.STROKE, "#"), text, paint);
        arcBounds.set(width / 2f - strokeWidth * 26, height / 5f - strokeWidth * 5, width / 2f + strokeWidth * 26, height / 5f + strokeWidth * 5);
        startX = width / 2f + (strokeWidth * 26) * (float) cos(toRadians(-180));
        startY = height / 5f + (strokeWidth * 5) * (float) sin(toRadians(-180));
        path.reset();
        path.moveTo(startX, startY);
        // The negative sweep runs counterclockwise from the left end over the top to the right
        // end, which gives the upper half.
        path.arcTo(arcBounds, 180, -180);
        arcBounds.set(width / 2f - strokeWidth * 30, baseline - strokeWidth * 5, width / 2f + strokeWidth * 30, baseline + strokeWidth * 5);
        startX = width / 2f + (strokeWidth * 30) * (float) cos(toRadians(0));
        startY = baseline + (strokeWidth * 5) * (float) sin(toRadians(0));
        path.lineTo(startX, startY);
        // The lower half sweeps clockwise from its right end under the bottom to its left end.
        // close then draws the left side back up to the start point.
        path.arcTo(arcBounds, 0, 180);
        path.close();
        canvas.drawPath(path, paint);
        // The same path is drawn a second time, now filled and with a different colour prefix, so
        // the fill lies over the stroked outline.
        PaintUtils.setColor(PaintUtils.withStyle(paint, Style.FILL, "#4D"), text, paint);
        canvas.drawPath(path, paint);
    }
}
