package app.core;

/**
 * A launchable app: its package name and its label.
 */
public class AppEntry {
    public String packageName;
    public String label;
}
