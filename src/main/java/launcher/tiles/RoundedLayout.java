/*
 * Relative layout that paints its own background: a shape with quadratic-rounded top corners and
 * square bottom corners. The shape is filled first with opaque black and then with label as the
 * color after a "#33" prefix. The outline is rebuilt from the current width and height on every
 * draw, so it follows layout changes.
 */
package launcher.tiles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import com.lw.futuristiclauncher3.Launcher;

import util.PaintUtils;

public final class RoundedLayout extends RelativeLayout {

    public final String label;
    public int viewWidth;
    public int viewHeight;
    public float cornerRadius;
    public final Paint paint;
    public final Path outline;
    /**
     * Selects the constructor's initial paint color: 1 uses the label, and any other value uses
     * #262626.
     */
    public final int style;

    public RoundedLayout(Launcher context, String color, int whatStyleDoYouWant) {
        super(context);
        style = whatStyleDoYouWant;
        switch (style)
        {
            // default is written before case 1, but Java still matches case 1 first, so only
            // values other than 1 reach it.
            default:
                label = color;
                paint = new Paint(1);
                paint.setColor(Color.parseColor("#262626"));
                paint.setStyle(Paint.Style.FILL);
                outline = new Path();
                // A ViewGroup skips onDraw unless this flag is cleared, and without it the rounded
                // background would never appear.
                setWillNotDraw(false);
                break;
            case 1:
                label = color;
                paint = new Paint(1);
                PaintUtils.setColor("#", label, paint);
                paint.setStyle(Paint.Style.FILL);
                outline = new Path();
                setWillNotDraw(false);
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        switch (style)
        {
            case 0:
                super.onDraw(canvas);
                viewWidth = this.getWidth();
                viewHeight = this.getHeight();
                // The radius is 9% of the width, e.g. a 200 px wide view gets 18 px corners; the
                // height plays no part.
                cornerRadius = (float)this.getWidth() * 0.09F;
                // Reset so that each draw builds one outline instead of appending to the previous
                // one.
                this.outline.reset();
                this.outline.moveTo(this.cornerRadius, 0.0F);                                                // Move to top-left corner
                this.outline.lineTo(viewWidth - cornerRadius, 0.0F);                                    // Draw top edge
                this.outline.quadTo(viewWidth, 0.0F, viewWidth, this.cornerRadius);                    // Draw top-right corner
                this.outline.lineTo(viewWidth, viewHeight);                                            // Draw right edge
                this.outline.lineTo(0.0F, viewHeight);                                                   // Draw bottom edge
                this.outline.lineTo(0.0F, this.cornerRadius);    // Draw left edge
                // Closes the shape with the top-left curve, whose control point is the origin.
                this.outline.quadTo(0.0F, 0.0F, cornerRadius, 0.0F);
                // Opaque black lays a solid base so the 0x33-alpha
                // tint drawn next looks the same whatever lies behind the view.
                this.paint.setColor(Color.BLACK);
                canvas.drawPath(this.outline, this.paint);
                PaintUtils.setColor("#33", label, paint);
                canvas.drawPath(this.outline, this.paint);
                break;
            // Every style draws the same outline and colors here; style only affects the
            // constructor.
            default:
                super.onDraw(canvas);
                viewWidth = this.getWidth();
                viewHeight = this.getHeight();
                cornerRadius = (float)this.getWidth() * 0.09F;
                this.outline.reset();
                this.outline.moveTo(this.cornerRadius, 0.0F);                                                // Move to top-left corner
                this.outline.lineTo(viewWidth - cornerRadius, 0.0F);                                    // Draw top edge
                this.outline.quadTo(viewWidth, 0.0F, viewWidth, this.cornerRadius);                    // Draw top-right corner
                this.outline.lineTo(viewWidth, viewHeight);                                            // Draw right edge
                this.outline.lineTo(0.0F, viewHeight);                                                   // Draw bottom edge
                this.outline.lineTo(0.0F, this.cornerRadius);    // Draw left edge
                this.outline.quadTo(0.0F, 0.0F, cornerRadius, 0.0F);
                this.paint.setColor(Color.BLACK);
                canvas.drawPath(this.outline, this.paint);
                PaintUtils.setColor("#33", label, paint);
                canvas.drawPath(this.outline, this.paint);
                break;
        }
    }

}
