package y7;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import k5.TextStyleable;
import util.PaintUtils;

/**
 * Icon of a tab on the two-tab page: type 0 a speech bubble with a quote mark (quotes), type 1 a
 * page with lines (notes). Drawn inside the padding, stroked in the theme colour; the selected
 * tab is also filled at half alpha.
 */
public final class TabIcon extends RelativeLayout implements TextStyleable
{
    public final int type; public int w; public int h; public int sw; public String colorHex; public Paint paint; public Path path; public boolean attached=false;

    public TabIcon(final int width,final int height,final int type,final Context ctx,final String color)
    {
        super(ctx);
        this.type=type;
        this.w=width;
        this.h=height;
        this.colorHex=color;
        // Width 120 gives a stroke of 4.
        this.sw=Math.max(1, width/30);
        this.paint=new Paint(1);
        this.path=new Path();
    }

    @Override
    public final void setSelected(final boolean selected)
    {
        super.setSelected(selected); if (attached) invalidate();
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
        // The box inside the padding, inset by the stroke so the outline is not clipped.
        float l=getPaddingLeft() + sw; float t=getPaddingTop() + sw;
        float r=w - getPaddingRight() - sw; float b=h - getPaddingBottom() - sw;
        float bw=r - l; float bh=b - t;
        path.reset();
        switch (type)
        {
            case 0:
            {
                // bubble body on the top three quarters, tail at the lower left
                float mb=t + bh*3/4f;
                path.moveTo(l, t); path.lineTo(r, t); path.lineTo(r, mb); path.lineTo(l + bw/2f, mb);
                path.lineTo(l + bw/4f, b); path.lineTo(l + bw/4f, mb); path.lineTo(l, mb); path.close();
                break;
            }
            default:
            {
                // a page narrower than it is tall
                path.moveTo(l + bw/8f, t); path.lineTo(r - bw/8f, t); path.lineTo(r - bw/8f, b); path.lineTo(l + bw/8f, b); path.close();
                break;
            }
        }
        if (isSelected())
        {
            paint.setStyle(Paint.Style.FILL);
            PaintUtils.setColor("#80", colorHex, paint);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(sw);
        PaintUtils.setColor("#", colorHex, paint);
        canvas.drawPath(path, paint);
        switch (type)
        {
            case 0:
            {
                // two short slanted strokes make the quote mark
                float qt=t + bh/5f; float qb=t + bh*9/20f;
                canvas.drawLine(l + bw*2/5f, qt, l + bw/3f, qb, paint);
                canvas.drawLine(l + bw*3/5f, qt, l + bw*8/15f, qb, paint);
                break;
            }
            default:
            {
                // three text lines on the page
                for (int i=1; i<=3; i++)
                {
                    float y=t + bh*i/4f;
                    canvas.drawLine(l + bw/4f, y, r - bw/4f, y, paint);
                }
                break;
            }
        }
    }
}
