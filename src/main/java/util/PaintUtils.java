package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Paint and layout helpers shared by the views. Colours are a prefix ("#", or "#" with an alpha
 * such as "#80") followed by six hex digits.
 */
public final class PaintUtils {

    private PaintUtils() {
    }

    public static int parseColor(CharSequence prefix, String hex) {
        return Color.parseColor(prefix + hex);
    }

    public static void setColor(CharSequence prefix, String hex, Paint paint) {
        paint.setColor(parseColor(prefix, hex));
    }

    /** Sets the paint's style and returns a builder that starts with prefix, for a colour. */
    public static StringBuilder withStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static void setTextRes(Context context, int res, TextView view) {
        view.setText(context.getString(res));
    }

    /** Gives v RelativeLayout params of w by h. */
    public static void setSize(int w, int h, View v) {
        v.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
    }

    public static RelativeLayout.LayoutParams createParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    /** c + r * n / d, e.g. the right end of a line 90% of a radius from the centre. */
    public static float addFraction(int r, int n, int d, int c) {
        return c + r * (float) n / d;
    }
}
