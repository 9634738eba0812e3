/*
 * Draws one of four shapes, chosen by the mode each constructor fixes: a rounded rectangle with a
 * vertical gradient (0), a filled and outlined circle (1), centred text (2), or a frame with heavy
 * corner brackets (3). The fields width, height, unit and extra change meaning from mode to mode,
 * and onDraw casts extra to the type that mode's constructor or setter stored. setLabel and
 * setTypeface always store state but repaint only while the attached flag, kept by the window
 * attach and detach callbacks, is set.
 */
package app.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import util.PaintUtils;

import com.lw.futuristiclauncher3.Launcher;

public final class ShapeView extends RelativeLayout implements k5.TextStyleable {
    /**
     * Fixed per constructor, and it selects the branch taken in initSize, setLabel, setTypeface
     * and onDraw.
     */
    public final int mode;
    public Paint paint;
    /**
     * Holds a LinearGradient in mode 0, a fill colour string in mode 1, a Typeface in mode 2 and a
     * reused Path in mode 3.
     */
    public Object extra;
    public int width;
    public int height;
    public int unit;
    public String value;
    /**
     * Lets setters called before attachment store state without invalidating.
     */
    public boolean attached = false;

    public final void initSize(int w, int h) {
        switch (mode) {
            case 2:
                // Skipped when both sides are 0, which leaves paint null.
                if (w != 0 || h != 0) {
                    width = w;
                    height = h;
                    // onDraw sets text size to unit * 15, which is half the width: w = 300 gives
                    // unit 10 and 150 px text.
                    unit = w / 30;
                    paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                }
                break;

            default:
                if (w != 0 || h != 0) {
                    // In mode 3, height holds the view width, unit holds the view height and width
                    // holds the line-thickness step, and onDraw reads them with these meanings.
                    height = w;
                    unit = h;

                    // border thickness follows the shorter side
                    if (w < h) {
                        width = w / 40;
                    } else {
                        width = h / 40;
                    }
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    extra = new Path();
                }
                break;
        }
    }

    @Override
    public void setLabel(String value) {
        switch (mode) {
            case 0:
                this.value = value;
                // Rebuilds the gradient from black at the top to the new colour with an 80 alpha
                // prefix, so value is expected as six hex digits without '#'.
                extra = new LinearGradient(width, 0f, width, height, Color.parseColor("#000000"), Color.parseColor("#80" + value), Shader.TileMode.MIRROR);
                if (attached) this.invalidate();
                break;

            case 1:
                this.value = value;
                if (attached) this.invalidate();
                break;

            case 2:
                // Text mode ignores labels, so its text stays the one given to the constructor.
                break;

            default:
                this.value = value;
                if (attached) this.invalidate();
                break;
        }

    }

    @Override
    public void setTypeface(Typeface typeface) {
        switch (mode) {
            case 2:
                // Only text mode stores a typeface, because the other modes keep their own object
                // in extra.
                extra = typeface;
                if (attached) this.invalidate();
                break;
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onAttachedToWindow() {
        switch (mode) {
            case 0:
                super.onAttachedToWindow();
                attached = true;
                break;
            case 1:
                super.onAttachedToWindow();
                attached = true;
                break;

            case 2:
                super.onAttachedToWindow();
                attached = true;
                break;

            default:
                super.onAttachedToWindow();
                attached = true;
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        switch (mode) {
            case 0:
                attached = false;
                super.onDetachedFromWindow();
                break;
            case 1:
                attached = false;
                super.onDetachedFromWindow();
                break;

            case 2:
                attached = false;
                super.onDetachedFromWindow();
                break;

            default:
                attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public void onDraw(Canvas c) {
        switch (mode) {
            case 0:
                super.onDraw(c);
                paint.setStyle(Paint.Style.FILL);
                paint.setShader((LinearGradient) extra);
                paint.setDither(true);
                PaintUtils.setColor(new StringBuilder("#"), value, paint);
                // Corner radius is unit * 2, which is w / 30; the shader supplies the fill, so the
                // colour set just before contributes only its alpha.
                c.drawRoundRect(0, 0, width, height, unit * 2, unit * 2, paint);
                break;
            case 1:
                super.onDraw(c);
                paint.setStyle(Paint.Style.FILL);
                // Fills with the colour in extra first, then strokes the same circle in value's
                // colour.
                PaintUtils.setColor(new StringBuilder("#"), (String) extra, paint);
                // A radius of width / 2 - unit keeps the stroke, which reaches unit / 2 past the
                // radius, inside the bounds: w = 100 with stroke 4 gives radius 46 and an outer
                // edge at 48.
                c.drawCircle(width / 2f, height / 2f, width / 2f - unit, paint);
                PaintUtils.setColor(new StringBuilder("#"), value, paint);
                paint.setStyle(Paint.Style.STROKE);
                c.drawCircle(width / 2f, height / 2f, width / 2f - unit, paint);
                break;
            case 2:
                super.onDraw(c);
                ((TextPaint) paint).setStyle(Paint.Style.FILL);
                ((TextPaint) paint).setTextSize(unit * 15);
                ((TextPaint) paint).setColor(Color.WHITE);
                ((TextPaint) paint).setTypeface((Typeface) extra);
                // x subtracts half the measured text width, and y moves the baseline by the mean
                // of ascent (negative) and descent, so the glyphs are centred both ways.
                c.drawText(value, width / 2 - ((TextPaint) paint).measureText(value) / 2f, height / 2 - (((TextPaint) paint).ascent() + ((TextPaint) paint).descent()) / 2f, (TextPaint) paint);
                break;
            default:
                super.onDraw(c);
                // The brackets use a stroke of 8 steps and arms of 16 steps: for 400 x 200 the
                // step is 5, giving 40 px strokes with 80 px arms at the top-left and bottom-right
                // corners.
                paint.setStrokeWidth(width * 8);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.setColor(new StringBuilder("#"), value, paint);
                ((Path) extra).reset();
                ((Path) extra).moveTo(0, width * 16);
                ((Path) extra).lineTo(0, 0);
                ((Path) extra).lineTo(width * 16, 0);
                c.drawPath((Path) extra, paint);
                ((Path) extra).reset();
                ((Path) extra).moveTo(height, unit - width * 16);
                ((Path) extra).lineTo(height, unit);
                ((Path) extra).lineTo(height - width * 16, unit);
                c.drawPath((Path) extra, paint);

                // A thin closed outline, 2 steps wide, around the whole rectangle, whose width is
                // in height and whose height is in unit.
                paint.setStrokeWidth(width * 2);
                ((Path) extra).reset();
                ((Path) extra).moveTo(0, unit);
                ((Path) extra).lineTo(0, 0);
                ((Path) extra).lineTo(height, 0);
                ((Path) extra).lineTo(height, unit);
                ((Path) extra).close();
                c.drawPath((Path) extra, paint);
                break;
        }


    }

    public ShapeView(int w, int h, Context c, String value) {
        super(c);
        mode = 3;
        this.value = value;
        initSize(w, h);

    }

    public ShapeView(Launcher l, int w, int h) {
        super(l);
        mode = 0;
        height = h;
        width = w;
        // Colour comes from the launcher's current theme, and unit = w / 60 is the base for the
        // corner radius.
        value = Launcher.instance.getThemeColor();
        unit = w / 60;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        extra = new LinearGradient(w, 0f, w, h, Color.parseColor("#000000"), PaintUtils.parseColor(new StringBuilder("#80"), value), Shader.TileMode.MIRROR);
    }

    public ShapeView(Context c, int w, int h, Typeface tf, String value) {
        super(c);
        mode = 2;
        extra = tf;
        this.value = value;
        initSize(w, h);
    }

    public ShapeView(Context c, int w, int h, String value, String color, int strokeWidth) {
        super(c);
        mode = 1;
        this.value = value;
        extra = color;
        if (w != 0 || h != 0) {

            width = w;
            height = h;
            // The stroke width also serves as unit, the inset that onDraw subtracts from the
            // circle radius.
            unit = strokeWidth;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(strokeWidth);

        }
    }
}
