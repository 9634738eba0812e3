/*
 * Draws a right-pointing double chevron. The outer one runs from the top-left and bottom-left
 * corners to the middle of the right edge, and the inner one is half as wide and half as tall.
 * Both are stroked in the colour code held by text, which setLabel replaces, redrawing only while
 * attached. setTypeface and refresh do nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import util.PaintUtils;

public final class ChevronIconView extends RelativeLayout implements k5.TextStyleable {
    public int width, height, midY;
    public Paint paint;
    public Path path;
    public String text;
    public boolean attached;

    public ChevronIconView(int width, int height, Context context, String text) {
        super(context);
        attached = false;
        this.text = text;
        // paint and path are created only after this check, so a 0 x 0 size returns before either
        // exists.
        if (width == 0 && height == 0) return;
        this.width = width;
        this.height = height;
        midY = height / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // A stroke width of 0 draws a hairline, one pixel wide whatever the canvas scale.
        paint.setStrokeWidth(0);
        paint.setStyle(Style.STROKE);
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
        PaintUtils.setColor(new StringBuilder("#"), text, paint);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, midY);
        path.lineTo(0, height);
        canvas.drawPath(path, paint);
        path.reset();
        // For width 40 and height 100, the inner chevron runs from (0, 25) to (20, 50) to (0, 75).
        path.moveTo(0, height / 4);
        path.lineTo(width / 2, midY);
        path.lineTo(0, height * 3 / 4);
        canvas.drawPath(path, paint);
    }
}
