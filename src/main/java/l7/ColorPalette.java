package l7;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.lw.futuristiclauncher3.Launcher;

import r6.ThemeConfig;

/**
 * Draws config.colors as square swatches, seven to a row, with a gap of 2% of itemSize around
 * each. For itemSize 900 the gap is 18 and a swatch 108. A tap on a swatch reports its colour.
 */
public final class ColorPalette extends View {

    public interface OnColorSelectListener {
        void onColorSelected(String hex);
    }

    public final ThemeConfig config;
    public final float gap;
    public final float swatch;
    public final Paint paint;
    public OnColorSelectListener listener;

    public ColorPalette(Launcher launcher, ThemeConfig config, int itemSize) {
        super(launcher);
        this.config = config;
        gap = 0.02f * itemSize;
        // seven swatches and eight gaps fill the width
        swatch = (itemSize - 8 * gap) / 7;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
    }

    public void setOnColorSelectListener(OnColorSelectListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < config.colors.size(); i++) {
            float left = gap + (i % 7) * (swatch + gap);
            float top = gap + (i / 7) * (swatch + gap);
            paint.setColor(Color.parseColor("#" + config.colors.get(i)));
            canvas.drawRect(left, top, left + swatch, top + swatch, paint);
        }
    }

    /** The index of the swatch under (x, y), or -1 for a gap or empty space. */
    private int indexAt(float x, float y) {
        int column = (int) ((x - gap) / (swatch + gap));
        int row = (int) ((y - gap) / (swatch + gap));
        if (x < gap || y < gap || column > 6) {
            return -1;
        }
        // inside the cell but past the swatch means the gap after it
        if (x - gap - column * (swatch + gap) > swatch || y - gap - row * (swatch + gap) > swatch) {
            return -1;
        }
        int index = row * 7 + column;
        return index < config.colors.size() ? index : -1;
    }

    // Down is taken so the up arrives; the up inside a swatch selects it.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = indexAt(event.getX(), event.getY());
            if (index >= 0 && listener != null) {
                listener.onColorSelected((String) config.colors.get(index));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
