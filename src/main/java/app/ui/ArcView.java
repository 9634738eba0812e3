/*
 * Draws one anti-aliased, stroked arc. Its geometry is fixed in the constructor from the given
 * width and height, and setLabel can change its color later. The attached flag is set and cleared
 * by the window callbacks and decides whether a color change redraws the view.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import util.PaintUtils;

import k5.TextStyleable;

public final class ArcView extends RelativeLayout implements TextStyleable
{
    public String colorHex; public final Paint paint; public final RectF arcBounds; public boolean attached=false;

    /**
     * Stroke style, width and bounds are set only when the sizes are not both zero. Example: width
     * 400 and h 600 give centre (200, 400), u 10, radius 150, stroke 2.5 and bounds 50..350 by
     * 250..550. A width under 40 makes u, radius and stroke zero through integer division.
     */
    public ArcView(final int width,final int h,final Context context,final String prefColorHex)
    {
        super(context); colorHex=prefColorHex;
        this.arcBounds=new RectF();
        this.paint=new Paint(1);
        if (!(width==0 && h==0))
        {
            final int centerX=width/2;
            final int centerY=(h-width/2);
            final int u=(width)/40;
            final int radius=u*15;
            final float strokeWidth=(u/4.0F);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            arcBounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
        }
    }

    @Override
    public final void setTypeface(final Typeface typeface)
    {
    }

    @Override
    public final void setLabel(final String color)
    {
        this.colorHex=color; if (attached) invalidate();
    }

    @Override
    public final void refresh()
    {
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow(); attached=(true);
    }

    @Override
    public final void onDetachedFromWindow()
    {
        attached=(false); super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        PaintUtils.setColor(new StringBuilder("#"),colorHex, paint);
        // Angles run clockwise from the positive x axis, so the 90 degree sweep covers 48 to 138
        // degrees across the lower part of the bounds.
        final float startAngle=46f+2f;
        final float sweepAngle=90f;
        final boolean useCenter=false;
        final Paint arcPaint=paint;
        canvas.drawArc(arcBounds, startAngle, sweepAngle, useCenter, arcPaint);
    }
}
