package theme;

/**
 * One theme: a name and two colours, six hex digits each without '#'. Tiles shade from
 * colors[0] to colors[1].
 */
public final class ThemeEntry {
    public final String name;
    public final String[] colors;

    public ThemeEntry(String name, String[] colors) {
        this.name = name;
        this.colors = colors;
    }
}
