package core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the home pages and widgets. Each touch goes to onTouch(MotionEvent) first, then
 * to a gesture detector: a fling right, left, up or down calls flingRight to flingDown, a
 * double tap doubleTap, and a long press bindView.
 */
public abstract class ActionHandler implements View.OnTouchListener {

    // A fling counts when it travels 100 px at 100 px/s or more along its main axis.
    public static final int MIN_DISTANCE = 100;
    public static final int MIN_VELOCITY = 100;

    public final GestureDetector detector;

    public ActionHandler(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null) return false;
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (Math.abs(dx) < MIN_DISTANCE || Math.abs(velocityX) < MIN_VELOCITY) return false;
                    if (dx > 0) flingRight();
                    else flingLeft();
                } else {
                    if (Math.abs(dy) < MIN_DISTANCE || Math.abs(velocityY) < MIN_VELOCITY) return false;
                    if (dy < 0) flingUp();
                    else flingDown();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleTap();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                bindView();
            }
        });
    }

    public abstract void flingRight();

    public abstract void flingLeft();

    public abstract void flingUp();

    public abstract void flingDown();

    public abstract void doubleTap();

    public abstract void bindView();

    public abstract void onTouch(MotionEvent event);

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        onTouch(event);
        detector.onTouchEvent(event);
        return true;
    }
}
