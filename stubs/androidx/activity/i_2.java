// Stand-in for a library Runnable (androidx.activity) used here as a delayed task that refreshes a weather dial.
package androidx.activity;

public class i_2 implements Runnable {
    private final Object dial;
    // Tells which caller posted it (22, 23); the run is the same for both.
    private final int code;

    public i_2(Object dial, int code) {
        this.dial = dial;
        this.code = code;
    }

    @Override
    public void run() {
        ((o5.WeatherThemeable) dial).refreshData();
    }
}
