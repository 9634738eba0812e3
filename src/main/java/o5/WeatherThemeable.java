package o5;

/**
 * A themed view that shows the stored weather; refreshData reads it again.
 */
public interface WeatherThemeable extends k5.TextStyleable {
    void refreshData();
}
