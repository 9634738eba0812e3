package anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.lw.futuristiclauncher3.Launcher;

import theme.ThemeEntry;
import theme.ThemeHolder;
import util.PaintUtils;

/**
 * The dashboard's animations, each 400 ms unless named otherwise, and the preview tiles.
 */
public final class AnimUtil {

    public static final long DURATION = 400L;

    private AnimUtil() {
    }

    private static Animation timed(Animation animation) {
        animation.setDuration(DURATION);
        return animation;
    }

    private static Animation slide(float fromX, float toX) {
        return timed(new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
    }

    private static Animation scale(float from, float to) {
        return timed(new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public static Animation fadeIn() {
        return timed(new AlphaAnimation(0f, 1f));
    }

    public static Animation fadeOut() {
        return timed(new AlphaAnimation(1f, 0f));
    }

    public static Animation scaleIn() {
        return scale(0f, 1f);
    }

    public static Animation slideInRight() {
        return slide(1f, 0f);
    }

    public static Animation slideInLeft() {
        return slide(-1f, 0f);
    }

    public static Animation slideOutRight() {
        return slide(0f, 1f);
    }

    public static Animation slideOutLeft() {
        return slide(0f, -1f);
    }

    /** A full turn while growing in. */
    public static Animation spinIn() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        return timed(set);
    }

    /** The music layer coming in: grows from the middle while fading in. */
    public static Animation showAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale(0.5f, 1f));
        set.addAnimation(fadeIn());
        return timed(set);
    }

    /** The music layer going out: shrinks to the middle while fading out. */
    public static Animation hideAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale(1f, 0.5f));
        set.addAnimation(fadeOut());
        return timed(set);
    }

    /** The weather dials coming in from below. */
    public static Animation panelAnimation() {
        return timed(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
    }

    /**
     * A preview tile of the launcher's tile size in the holder's selected theme: a rounded square
     * in its two colours with the label. It is measured and laid out here, because the preview
     * draws it without adding it to a window.
     */
    public static View createIconView(String label, Context context, ThemeHolder theme) {
        int size = Launcher.instance.getTileSize();
        String[] colors = ((ThemeEntry) theme.themes.get(theme.selectedIndex)).colors;
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{PaintUtils.parseColor("#", colors[0]), PaintUtils.parseColor("#", colors[1])});
        background.setCornerRadius(size / 5f);
        TextView tile = new TextView(context);
        tile.setBackground(background);
        tile.setText(label);
        tile.setTextColor(Color.WHITE);
        tile.setGravity(Gravity.CENTER);
        tile.setTextSize(TypedValue.COMPLEX_UNIT_PX, size / 6f);
        tile.setMaxLines(1);
        int spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        tile.measure(spec, spec);
        tile.layout(0, 0, size, size);
        return tile;
    }
}
