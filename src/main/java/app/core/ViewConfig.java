package app.core;

import android.graphics.Typeface;

/**
 * How ActivityLauncher.createIcon builds an app icon: box and icon sizes in percent of width and
 * height, and the icon's look and touch behaviour.
 */
public final class ViewConfig {
    public int width, height, spacing;
    public int boxWidthPercent, boxHeightPercent, iconWidthPercent, iconHeightPercent;
    public int iconShape;
    public String textColor;
    public Typeface typeface;
    public int iconOption;
    public boolean labelEnabled;
    public int marginX, marginY, iconScale;
    public Object tag;
    public boolean clickable, longClickable;
}
