package common;

/**
 * A panel that acts when clicked, if it can.
 */
public interface PanelAction
{
    /** Acts if the panel is ready; returns whether it did. */
    boolean updateIfReady();
}
