package app.ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import k5.TextStyleable;
import util.PaintUtils;

/**
 * Two thin concentric rings around the music controls. DashboardPanel sets the fields; paint and
 * rectF stay null when the ring has no size, and then nothing is drawn.
 */
public final class MusicRing extends RelativeLayout implements TextStyleable
{
    public boolean pressed; public String color; public int ringWidth; public int ringHeight; public int strokeWidth; public int centerX; public int centerY; public Paint paint; public RectF rectF; public boolean attached=false;

    public MusicRing(final Context ctx)
    {
        super(ctx);
    }

    @Override
    public final void setTypeface(final Typeface typeface)
    {
    }

    @Override
    public final void setLabel(final String color)
    {
        this.color=color; if (attached) invalidate();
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
        if (paint==null || rectF==null) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth/2f);
        PaintUtils.setColor("#", color, paint);
        // The rings sit inside the spinner's innermost arcs: 3/4 and 7/10 of the half width, e.g.
        // 216 and 201 for a 576 ring.
        float outer=ringWidth*3/8f;
        float inner=ringWidth*7/20f;
        rectF.set(centerX - outer, centerY - outer, centerX + outer, centerY + outer);
        canvas.drawOval(rectF, paint);
        rectF.set(centerX - inner, centerY - inner, centerX + inner, centerY + inner);
        canvas.drawOval(rectF, paint);
    }
}
