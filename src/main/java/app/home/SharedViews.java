package app.home;

/**
 * Holds the long-lived views that the pages re-parent each time they are built.
 */
public class SharedViews {
    public Object musicView, quoteViews, content;
}
