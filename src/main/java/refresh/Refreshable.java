package refresh;

/**
 * Marks a view whose content is refreshed while it is shown.
 */
public interface Refreshable {
}
