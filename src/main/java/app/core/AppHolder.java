package app.core;

/**
 * The app-wide holder of the settings store; the Launcher fills it when it starts.
 */
public final class AppHolder {

    private static AppHolder holder;

    public PrefStore prefs;

    public static AppHolder get() {
        if (holder == null) {
            holder = new AppHolder();
        }
        return holder;
    }
}
