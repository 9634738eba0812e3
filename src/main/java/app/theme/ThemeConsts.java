package app.theme;

public final class ThemeConsts {
    // Name of the theme last chosen in the themes panel. It starts as the first theme PanelHost
    // lists, so the two names must stay equal.
    public static String selectedTheme = "Cyan";
}
