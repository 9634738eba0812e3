/*
 * Draws one centred white line of text from a string resource. viewType 0 shows the apps string,
 * ellipsized to 90 percent of the width, and any other value shows the today_quotes string. The
 * constructor stores context and typeface, then calls configure, which sizes the text from the
 * height and creates the path and paint. refresh reloads the string, and onDraw lays it along a
 * horizontal path through mid-height. The two arms of setTypeface, attach and detach do the same
 * thing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.futuristiclauncher3.R;

public final class CurvedTextView extends RelativeLayout implements k5.TextStyleable {
    public int height, width, textSize, viewType;
    public Path path;
    public TextPaint textPaint;
    public String text = "";
    public boolean attached;
    public Typeface typeface;
    public Context context;

    public CurvedTextView(int width, int height, int viewType, Context context, Typeface typeface) {
        super(context);
        this.viewType = viewType;
        switch (viewType) {
            // Case 1 and default both end in configure. Case 1 only skips resetting attached and
            // text, which at this point already hold false and the empty string.
            case 1 -> {
                this.context = context;
                this.typeface = typeface;
                configure(width, height);
            }
            default -> {
                attached = false;
                text = "";
                this.context = context;
                this.typeface = typeface;
                configure(width, height);
            }
        }
    }
    
    @Override
    public final void setLabel(String text) {
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        switch (viewType) {
            case 0 -> {
                this.typeface = typeface;
                if (attached) {
                    invalidate();
                }
            }
            default -> {
                this.typeface = typeface;
                if (attached) {
                    invalidate();
                }
            }
        }
    }

    @Override
    public final void refresh() {
        switch (viewType) {
            case 0 -> {
                text = context.getResources().getString(R.string.apps);
                // Ellipsizing measures with the paint's current size and typeface. With width 200,
                // any text wider than 180 px is cut and ends in an ellipsis.
                text = TextUtils.ellipsize(text, textPaint, width * 90 / 100f, TextUtils.TruncateAt.END).toString();
                if (attached) {
                    invalidate();
                }
            }
            default -> {
                text = context.getResources().getString(R.string.today_quotes);
                if (attached) {
                    invalidate();
                }
            }
        }
    }

    public final void configure(int width, int height) {
        switch (viewType) {
            case 0 -> {
                // A 0 x 0 size returns before path and textPaint are created.
                if (width == 0 && height == 0) return;
                this.width = width;
                this.height = height;
                // For height 80 the text size is 20 here and 32 in the other branch.
                textSize = height * 25 / 100;
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextSize(textSize);
                textPaint.setTypeface(typeface);
                text = context.getResources().getString(R.string.apps);
                // The typeface is applied before measuring, so the cut matches the drawn text. A
                // later setTypeface does not redo the cut, but refresh does.
                text = TextUtils.ellipsize(text, textPaint, width * 90 / 100f, TextUtils.TruncateAt.END).toString();
                path = new Path();
            }
            default -> {
                if (width == 0 && height == 0) return;
                this.width = width;
                this.height = height;
                textSize = height * 40 / 100;
                text = context.getResources().getString(R.string.today_quotes);
                path = new Path();
                // This branch sets no size or typeface on the paint, because onDraw applies both
                // on every draw.
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        switch (viewType) {
            case 0 -> {
                super.onAttachedToWindow();
                attached = true;
            }
            default -> {
                super.onAttachedToWindow();
                attached = true;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (viewType) {
            case 0 -> {
                attached = false;
                super.onDetachedFromWindow();
            }
            default -> {
                attached = false;
                super.onDetachedFromWindow();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (viewType) {
            case 0 -> {
                super.onDraw(canvas);
                // Centre alignment on a path from x 0 to width places the text's middle at width /
                // 2.
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(textSize);
                textPaint.setColor(Color.WHITE);
                textPaint.setTypeface(typeface);
                path.reset();
                path.moveTo(0, height / 2f);
                path.lineTo(width, height / 2f);
                // The vertical offset of textSize / 2 moves the baseline below mid-height: height
                // 80 gives a size of 20 and an offset of 10 px.
                canvas.drawTextOnPath(text, path, 0, textSize / 2f, textPaint);
            }
            default -> {
                super.onDraw(canvas);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(textSize);
                textPaint.setColor(Color.WHITE);
                textPaint.setTypeface(typeface);
                path.reset();
                path.moveTo(0, height / 2f);
                path.lineTo(width, height / 2f);
                // Here the offset is height / 5, which is 16 px for height 80.
                canvas.drawTextOnPath(text, path, 0, height / 5f, textPaint);
            }
        }
    }
}
