/*
 * Draws one line of white text, the addnote string resource that refresh loads, in the typeface
 * last passed to setTypeface. Changes trigger a redraw only while the view is attached to a
 * window, and setLabel ignores its argument.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.futuristiclauncher3.R;

public final class AddNoteView extends RelativeLayout implements k5.TextStyleable {
    public Typeface typeface;
    public int height, unit;
    public String noteText;
    public TextPaint textPaint;
    public boolean attached;

    public AddNoteView(Context context) {
        super(context);
    }
    
    @Override
    public final void setLabel(String text) {}

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void refresh() {
        // onDraw draws noteText, so refresh has to run before the first draw.
        noteText = getContext().getResources().getString(R.string.addnote);
        if (attached) {
            invalidate();
        }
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
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        // Text size and position scale with unit and height: unit 10 gives 70 px text starting at
        // x = 20, and height 100 puts the baseline at y = 70.
        textPaint.setTextSize(unit * 7);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(noteText, unit * 2, height * 70 / 100, textPaint);
    }
}
