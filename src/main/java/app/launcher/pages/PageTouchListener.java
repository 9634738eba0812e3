package app.launcher.pages;

import android.view.MotionEvent;

import com.lw.futuristiclauncher3.Launcher;

import core.ActionHandler;

/**
 * Touch listener of a home page: the five gestures go to Launcher.handleGesture(1..5). Touches
 * and long presses on the page itself do nothing.
 */
public final class PageTouchListener extends ActionHandler
{
    public final Object owner; public final Launcher launcher; public final int variant;

    public PageTouchListener(final Object owner,final Launcher launcher,final int variant)
    {
        super(launcher);
        this.owner=owner; this.launcher=launcher; this.variant=variant;
    }

    @Override
    public final void flingRight() { Launcher.instance.handleGesture(1); }

    @Override
    public final void flingLeft() { Launcher.instance.handleGesture(2); }

    @Override
    public final void flingUp() { Launcher.instance.handleGesture(3); }

    @Override
    public final void flingDown() { Launcher.instance.handleGesture(4); }

    @Override
    public final void doubleTap() { Launcher.instance.handleGesture(5); }

    @Override
    public final void bindView() { }

    @Override
    public final void onTouch(final MotionEvent event) { }
}
