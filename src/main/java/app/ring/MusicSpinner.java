package app.ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.home.SpinnerView;

import com.lw.futuristiclauncher3.Launcher;

import k5.TextStyleable;

/**
 * The three-ring reticle over the music ring. SpinnerView does the drawing and reads the theme
 * colour itself. While attached it turns with rotateAnimation when animations are on.
 */
public final class MusicSpinner extends RelativeLayout implements TextStyleable
{
    public boolean pressed; public String color; public int size; public int strokeWidth; public int centerX; public int centerY; public Paint paint; public RectF rectF;
    public boolean animationEnabled; public RotateAnimation rotateAnimation;
    // written by the touch handler on ACTION_DOWN
    public float tX;
    public boolean attached=false;
    // SpinnerView is abstract only to be subclassed; it is used here just for drawSpinner.
    public final SpinnerView spinner;

    public MusicSpinner(final Context ctx)
    {
        super(ctx);
        this.spinner=new SpinnerView(Launcher.instance) {};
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
        if (animationEnabled && rotateAnimation!=null) startAnimation(rotateAnimation);
    }

    @Override
    public final void onDetachedFromWindow()
    {
        attached=false; clearAnimation(); super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        if (paint==null || rectF==null) return;
        rectF.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        spinner.drawSpinner(canvas, paint, rectF);
    }
}
