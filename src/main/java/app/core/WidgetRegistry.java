package app.core;

import android.view.View;

import app.ui.ArcGaugeView;
import app.ui.BatteryGaugeView;
import app.ui.DateView;
import app.ui.TextClockView;

import java.util.ArrayList;

import k5.TextStyleable;
import o5.WeatherThemeable;

/**
 * The views built for the home pages. Registered views get the theme colour when it changes,
 * weather views also the stored weather when it changes, and the clock its minute tick.
 */
public final class WidgetRegistry {
    public final ArrayList views = new ArrayList();
    public final ArrayList weatherViews = new ArrayList();
    public TextClockView clockView;
    public DateView textClockView;
    public ArcGaugeView brightnessView;
    public BatteryGaugeView batteryView;
    public ArrayList spinnerViews;

    public final void register(View view) {
        views.add(view);
    }

    public final void registerText(View weatherView) {
        views.add(weatherView);
        weatherViews.add(weatherView);
    }

    public final void applyThemeColor(String hex) {
        for (Object view : views) {
            if (view instanceof TextStyleable) {
                ((TextStyleable) view).setLabel(hex);
            }
        }
        batteryView.colorCode = hex;
        batteryView.invalidate();
        brightnessView.colorCode = hex;
        brightnessView.invalidate();
    }

    public final void refreshWeather() {
        for (Object view : weatherViews) {
            ((WeatherThemeable) view).refreshData();
        }
    }
}
