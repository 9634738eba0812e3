package theme;

import java.util.ArrayList;

/**
 * A list of ThemeEntry and the index of the one in use. Several holders may share one list, each
 * pointing at a different entry.
 */
public final class ThemeHolder {
    public ArrayList themes;
    public int selectedIndex;

    public ThemeHolder(ArrayList themes, int selectedIndex) {
        this.themes = themes;
        this.selectedIndex = selectedIndex;
    }
}
