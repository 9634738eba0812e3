// Stand-in for com.sothree.slidinguppanel.SlidingUpPanelLayout: a plain FrameLayout that stores the panel settings and tells listeners of state changes.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends FrameLayout {

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float offset);
    }

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    // Slide listeners; callers add to it while holding its lock.
    public final List mPanelSlideListeners = new ArrayList();
    private int panelHeight;
    private int shadowHeight;
    private PanelState state = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
    }

    public void setShadowHeight(int height) {
        shadowHeight = height;
    }

    // No dragging here: the new state is reported at once as offset 1 (expanded) or 0.
    public void setPanelState(PanelState newState) {
        state = newState;
        float offset = newState == PanelState.EXPANDED ? 1f : 0f;
        Object[] listeners;
        synchronized (mPanelSlideListeners) {
            listeners = mPanelSlideListeners.toArray();
        }
        for (Object l : listeners) {
            ((PanelSlideListener) l).onPanelSlide(this, offset);
        }
    }
}
