package e6;

import java.util.ArrayList;

public final class ThemeRegistry {
    // Pages of the colour pager. Static, so a newer adapter replaces the pages an older one shows.
    public static final ArrayList tiles = new ArrayList();
}
