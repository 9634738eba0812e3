/*
 * Draws a corner-marked frame: a thin rectangle inset two units from each edge, thicker L-shaped
 * brackets and small filled squares at the top-left and bottom-right corners, all in the hex
 * colour held in label. All geometry comes from width, height and unit. Only the four-argument
 * constructor sets these, along with paint and path, so onDraw relies on that constructor.
 * setLabel stores the colour and redraws only while the attached flag, kept by the window
 * callbacks, is true.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import k5.TextStyleable;

public final class CornerIconView extends RelativeLayout implements TextStyleable {

    public float width, height;
    public float unit;
    public String label;

    public Paint paint;
    public Path path;

    public CornerIconView(Context context) {
        super(context);
    }

    /**
     * A frame of width × height in colour label; unit is a sixtieth of the width, e.g. 16 for 972.
     */
    public CornerIconView(Context context, String label, int width, int height) {
        super(context);
        this.label = label;
        this.width = width;
        this.height = height;
        unit = width / 60f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public final void setTypeface(Typeface typeface) {

    }

    @Override
    public final void setLabel(String str) {
        this.label = str;
        if (attached) invalidate();
    }

    @Override
    public final void refresh() {
    }

    public boolean attached;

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
        paint.setStrokeWidth(unit / 2);
        paint.setStyle(Paint.Style.STROKE);
        // label must be hex digits without the leading hash, e.g. "FF8800", because
        // Color.parseColor throws IllegalArgumentException on anything it cannot parse.
        paint.setColor(Color.parseColor("#"+ label));

        path.reset();
        // Top-left bracket with a stroke of half a unit: for width 600, unit is 10, so the arms
        // run from (20,80) to (20,20) to (80,20).
        path.moveTo(unit * 2, unit * 8);
        path.lineTo(unit * 2, unit * 2);
        path.lineTo(unit * 8, unit * 2);
        canvas.drawPath(path, paint);

        path.reset();
        // The same bracket mirrored through the centre, measured back from width and height.
        path.moveTo(width - unit * 2, height - unit * 8);
        path.lineTo(width - unit * 2, height - unit * 2);
        path.lineTo(width - unit * 8, height - unit * 2);
        canvas.drawPath(path, paint);

        // Outline at a quarter-unit stroke; its corners coincide with the bracket corners two
        // units in from each edge.
        paint.setStrokeWidth(unit / 4);
        path.reset();
        path.moveTo(unit * 2, unit * 2);
        path.lineTo(unit * 2, height - unit * 2);
        path.lineTo(width - unit * 2, height - unit * 2);
        path.lineTo(width - unit * 2, unit * 2);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#"+ label));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        // Filled squares span one to three units, centred on the outline corner: for unit 10 they
        // run from 10 to 30 around the corner at 20.
        path.moveTo(unit * 1, unit * 3);
        path.lineTo(unit * 1, unit * 1);
        path.lineTo(unit * 3, unit * 1);
        path.lineTo(unit * 3, unit * 3);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 1, height - unit * 3);
        path.lineTo(width - unit * 1, height - unit * 1);
        path.lineTo(width - unit * 3, height - unit * 1);
        path.lineTo(width - unit * 3, height - unit * 3);
        path.close();
        canvas.drawPath(path, paint);
    }
}
