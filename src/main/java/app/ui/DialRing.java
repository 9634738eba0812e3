package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import k5.TextStyleable;
import util.PaintUtils;

/**
 * Type 0: a corner piece, an arc round the bottom-left corner ending in a dot at its top (the
 * dashboard turns one copy 180° for the opposite corner). Type 1: a ring around a dial-pad key or
 * the call button.
 */
public final class DialRing extends RelativeLayout implements TextStyleable
{
    public final int type; public int w; public int h; public int sw; public String colorHex; public Paint paint; public RectF rectF; public boolean attached=false;

    public DialRing(final int width,final int height,final int type,final Context ctx,final String color)
    {
        super(ctx);
        this.type=type;
        this.w=width;
        this.h=height;
        this.colorHex=color;
        // Width 216 gives a stroke of 5.
        this.sw=Math.max(1, width/40);
        this.paint=new Paint(1);
        this.rectF=new RectF();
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
        super.onAttachedToWindow(); attached=true;
    }

    @Override
    public final void onDetachedFromWindow()
    {
        attached=false; super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        paint.setStrokeWidth(sw);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.setColor("#", colorHex, paint);
        switch (type)
        {
            case 0:
            {
                // Quarter ellipse centred on the bottom-left corner. It starts at 280° (just right
                // of straight up) and sweeps to 360°, meeting the bottom edge.
                float rx=w - sw*2; float ry=h - sw*2;
                rectF.set(-rx, h - ry, rx, h + ry);
                canvas.drawArc(rectF, 280f, 80f, false, paint);
                double start=Math.toRadians(280.0);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawCircle((float) (rx*Math.cos(start)), (float) (h + ry*Math.sin(start)), sw, paint);
                break;
            }
            default:
            {
                // The circle is inset by the stroke so none of it is clipped.
                float radius=Math.min(w, h)/2f - sw;
                canvas.drawCircle(w/2f, h/2f, radius, paint);
                break;
            }
        }
    }
}
