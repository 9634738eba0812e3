/*
 * Draws a bracket shape from a lower dot, along a line to the start of a circular arc, around the
 * arc, and along a line to an upper dot. The path is rebuilt on every draw from the sizes stored
 * at construction. setLabel swaps the color and redraws only while the view is attached to a
 * window.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import util.PaintUtils;

import k5.TextStyleable;

public final class ArrowArcView extends RelativeLayout implements TextStyleable
{
    public String colorHexString; public int size; public int h; public int sw; public int centerX; public int radius; public Path path; public float arcEndX; public Paint paint; public boolean attached=false; public RectF arcBounds;

    /**
     * When both sizes are zero, only the color is stored; otherwise the paint, path and bounds are
     * created. Example: size 300 and height 600 give sw 10, centerX 400 and radius 340. The
     * circle's centre therefore lies to the right of size, and its left side is what gets drawn.
     */
    public ArrowArcView(final int size,final int height,final Context ctx,final String color)
    {
        super(ctx);
        this.colorHexString=color;
        if (!(size==0 && height==0))
        {
            this.size=size;
            this.h=height;
            this.sw=((size*2)/60);
            this.centerX=(size/3) + size;
            this.radius=(this.sw*34);
            this.arcBounds=new RectF();
            this.paint=new Paint(1);
            this.path=new Path();
        }
    }

    @Override
    public final void setTypeface(final Typeface typeface)
    {
    }

    @Override
    public final void setLabel(final String color)
    {
        this.colorHexString=color; if (attached) invalidate();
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
        paint.setStrokeWidth((float) sw/2.0F);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.setColor(new StringBuilder("#"),colorHexString, paint);
        arcBounds.set((float) centerX - (float) radius, ((float) h/2.0F - radius), (float) centerX + (float) radius, ((float) h/2.0F + radius));
        path.reset();
        path.moveTo((float) size/2.0F - (float) size/8.0F, (float) h - sw);
        // The first line ends exactly on the arc's start point at 130 degrees, about (181.5,
        // 560.4) in the example. So arcTo adds no visible joining line before it sweeps 100
        // degrees up to about (181.5, 39.6).
        arcEndX=((float) radius * (float) Math.cos(Math.toRadians(130.0)) + centerX);
        float arcEndY=((float) radius * (float) Math.sin(Math.toRadians(130.0)));
        arcEndY=((float) h /2.0F + arcEndY);
        path.lineTo(arcEndX, arcEndY);
        path.arcTo(arcBounds, 130.0F, 100f);
        path.lineTo((float) size/2.0F - (float) size/8.0F, (float) sw);
        canvas.drawPath(path, paint);
        // Both end dots sit at x = size/2 - size/8 (112.5 in the example), centred on the path's
        // two ends (y 590 and 10), with radius sw/2.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle((float) size/2.0F - (float) size/8.0F, (float) sw, (float) sw/2.0F, paint);
        canvas.drawCircle((float) size/2.0F - (float) size/8.0F, (float) h - sw, (float) sw/2.0F, paint);
    }
}
