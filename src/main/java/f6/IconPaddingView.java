package f6;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.lw.futuristiclauncher3.Launcher;

/**
 * A slider for the icon padding, 0 to 30 px. The track takes the left 80% of the width and the
 * value is written in the rest. Dragging the knob changes the value and reports each new value.
 */
public final class IconPaddingView extends View {

    public interface OnIconPaddingChangeListener {
        void onIconPaddingChange(int padding);
    }

    public static final int MAX = 30;
    public int value;
    public OnIconPaddingChangeListener listener;
    public final Paint paint;
    public final String color;

    public IconPaddingView(Launcher launcher) {
        super(launcher);
        color = launcher.getThemeColor();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(launcher.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    public void setIconPaddingValue(int padding) {
        value = Math.max(0, Math.min(MAX, padding));
        invalidate();
    }

    public void setOnIconPaddingChange(OnIconPaddingChangeListener l) {
        listener = l;
    }

    // The knob radius is a fifth of the height; the track ends are inset by it so the knob stays
    // inside the view at 0 and at MAX.
    private float knobRadius() {
        return getHeight() / 5f;
    }

    private float trackEnd() {
        return getWidth() * 0.8f - knobRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = knobRadius();
        float y = getHeight() / 2f;
        float x = r + (trackEnd() - r) * value / MAX;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 3);
        paint.setColor(Color.parseColor("#808080"));
        canvas.drawLine(r, y, trackEnd(), y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawCircle(x, y, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() * 0.3f);
        // centred in the right 20%, baseline a third of the text size below the middle
        canvas.drawText(String.valueOf(value), getWidth() * 0.9f, y + getHeight() * 0.1f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // keep a parent pager from taking the drag as a page swipe
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float r = knobRadius();
        float length = trackEnd() - r;
        int next = length <= 0 ? value : Math.round((event.getX() - r) / length * MAX);
        next = Math.max(0, Math.min(MAX, next));
        if (next != value) {
            value = next;
            invalidate();
            if (listener != null) {
                listener.onIconPaddingChange(value);
            }
        }
        return true;
    }
}
