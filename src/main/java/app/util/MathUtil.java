package app.util;

/**
 * The outlined arithmetic of the layouts: a value scaled by n/d, added to or taken from a base.
 */
public final class MathUtil {

    private MathUtil() {
    }

    /** a * n / d + base, in ints. */
    public static int scaleValue(int a, int n, int d, int base) {
        return a * n / d + base;
    }

    /** a * n / d + base, in ints, e.g. 55% of the width added to a height. */
    public static int proportion(int a, int n, int d, int base) {
        return a * n / d + base;
    }

    /** base - r * n / d, e.g. the left end of a line 90% of a radius from the centre. */
    public static float subtractFraction(int r, int n, int d, int base) {
        return base - r * (float) n / d;
    }
}
