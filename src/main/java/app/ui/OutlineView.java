/*
 * Draws one of two outline decorations; which one depends on the constructor that ran. The first
 * constructor sets variant 0 and keeps the given size. The second sets variant 1 and takes the
 * size from measurement at draw time. Both variants share setLabel, which stores the stroke color
 * and redraws only while the view is attached.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import util.PaintUtils;

import k5.TextStyleable;

public final class OutlineView extends RelativeLayout implements TextStyleable
{
    // 0: line ending in a dot, 1: filled box with an outline
    public final int variant; public boolean attached=false; public final Object fillColor; public String colorHexString; public int w; public int h; public Paint paint; public int u; public Path path;

    /**
     * Size-dependent fields are set only when the sizes are not both zero. u is width/30 in whole
     * pixels, so width 300 and height 90 give u 10.
     */
    public OutlineView(final int width,final int height,final Context ctx,final String color)
    {
        super(ctx);
        this.variant=0;
        this.fillColor=ctx;
        this.colorHexString = color;
        if (!(width == 0 && height == 0))
        {
            this.w=width;
            this.h=height;
            this.u=width/30;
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
        switch (variant)
        {
            case 0: this.colorHexString = color; if (attached) invalidate(); break;
            default: this.colorHexString = color; if (attached) invalidate(); break;
        }
    }

    @Override
    public final void refresh()
    {
    }

    @Override
    public final void onAttachedToWindow()
    {
        switch (variant)
        {
            case 0: super.onAttachedToWindow(); attached=true; break;
            default: super.onAttachedToWindow(); attached=true; break;
        }
    }

    @Override
    public final void onDetachedFromWindow()
    {
        switch (variant)
        {
            case 0: attached=false; super.onDetachedFromWindow(); break;
            default: attached=false; super.onDetachedFromWindow(); break;
        }
    }

    /**
     * The scale is both the inset u and the stroke width. fill must be a color string, because
     * variant 1 casts fillColor to String when drawing.
     */
    public OutlineView(final int scale,final Context context,final String color,final String fill) { super(context); this.variant=1; this.colorHexString = color; this.fillColor=fill; this.u=scale; this.paint=new Paint(1); this.paint.setStrokeWidth(scale); this.path=new Path(); }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        switch (variant)
        {
            // Variant 0 draws a line from the bottom-right corner to (12u, h/3) with stroke u/2,
            // then a dot of radius u at its end. In the example that is from (300, 90) to (120,
            // 30), with stroke 5 and dot radius 10.
            case 0: super.onDraw(canvas); paint.setStrokeWidth(u/2); paint.setStyle(Paint.Style.STROKE); PaintUtils.setColor(new StringBuilder("#"),colorHexString, paint); path.reset(); path.moveTo(w, h); path.lineTo(u*12, h/3.0F); canvas.drawPath(path, paint); paint.setStyle(Paint.Style.FILL_AND_STROKE); canvas.drawCircle(u*12, h/3.0F, u, paint); break;
            // The box is inset by u on every side, so a stroke of width u stays inside the
            // measured bounds. It is filled first and outlined second, so the outline lies on top.
            default: super.onDraw(canvas); w=getMeasuredWidth(); h=getMeasuredHeight(); path.reset(); path.moveTo(u, u); path.lineTo(w-u, u); path.lineTo(w-u, h-u); path.lineTo(u, h-u); path.close(); paint.setStyle(Paint.Style.FILL); PaintUtils.setColor(new StringBuilder("#"),(String) fillColor, paint); canvas.drawPath(path, paint); PaintUtils.setColor(new StringBuilder("#"),colorHexString, paint); paint.setStyle(Paint.Style.STROKE); canvas.drawPath(path, paint); break;
        }
    }
}
