package app.util;

/**
 * Colour strings and circle points for the views.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /** The colour with an alpha prefix, e.g. "00" and "01FDD7" give "0001FDD7". */
    public static String withAlpha(String alpha, String hex) {
        return alpha + hex;
    }

    /** x of the point at angle (radians from straight down) on a circle: sin(angle) * r + centre. */
    public static double circleX(double angle, double r, double center) {
        return Math.sin(angle) * r + center;
    }

    /** y of the point at angle (radians from straight down) on a circle: cos(angle) * r + centre. */
    public static double circleY(double angle, double r, double center) {
        return Math.cos(angle) * r + center;
    }

    /** a * n / d + base, e.g. a baseline lifted 5/4 of a stroke below the middle. */
    public static float addScaled(float a, float n, float d, float base) {
        return a * n / d + base;
    }
}
