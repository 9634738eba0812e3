package k5;

import android.graphics.Typeface;

/**
 * The theme interface of every themed view: setLabel gives the view the theme colour (six hex
 * digits, no '#'), setTypeface its font, and refresh re-reads its text.
 */
public interface TextStyleable {
    void setTypeface(Typeface typeface);

    void setLabel(String colorHex);

    void refresh();
}
