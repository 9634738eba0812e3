package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;

/**
 * The launcher's settings, kept in one SharedPreferences file and keyed by the R.string.pref_key__*
 * names. The weather getters only read what is stored: nothing in this program fetches weather.
 */
public final class PrefStore {

    public static PrefStore preferences;

    public final Context context;
    public final SharedPreferences prefs;
    // Held here because SharedPreferences keeps its listeners weakly.
    public final SharedPreferences.OnSharedPreferenceChangeListener weatherListener;

    public PrefStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
        // A change to a stored weather value refreshes the weather views.
        weatherListener = (store, key) -> {
            if (key != null && (key.startsWith("pref_key__temp") || key.equals(context.getString(R.string.pref_key__location_name)))
                    && Launcher.registry != null) {
                Launcher.registry.refreshWeather();
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(weatherListener);
    }

    public final int getInt(int keyRes, int def) {
        return prefs.getInt(context.getString(keyRes), def);
    }

    public final void setInt(int keyRes, int value) {
        prefs.edit().putInt(context.getString(keyRes), value).apply();
    }

    public final String getString(int keyRes, String def) {
        return prefs.getString(context.getString(keyRes), def);
    }

    public final void setString(int keyRes, String value) {
        prefs.edit().putString(context.getString(keyRes), value).apply();
    }

    public final boolean getBoolean(int keyRes, boolean def) {
        return prefs.getBoolean(context.getString(keyRes), def);
    }

    public final void setBoolean(int keyRes, boolean value) {
        prefs.edit().putBoolean(context.getString(keyRes), value).apply();
    }

    /** A colour is stored as its six hex digits, without '#'. */
    public final void setColor(int keyRes, String hex) {
        setString(keyRes, hex);
    }

    public final int getQuoteIndex() {
        return getInt(R.string.pref_key__quote_index, 0);
    }

    public final void setQuoteIndex(int index) {
        setInt(R.string.pref_key__quote_index, index);
    }

    /** 0 small, 1 medium, 2 large. */
    public final int getTextSizeIndex() {
        return getInt(R.string.pref_key__text_size_index, 1);
    }

    public final void setTextSizeIndex(int index) {
        setInt(R.string.pref_key__text_size_index, index);
    }

    public final String getThemeColor() {
        return getString(R.string.pref_key__theme_color, "01FDD7");
    }

    public final void setThemeColor(String hex) {
        setColor(R.string.pref_key__theme_color, hex);
    }

    public final int getIconPadding() {
        return getInt(R.string.pref_key__icon_padding, 0);
    }

    public final void setIconPadding(int padding) {
        setInt(R.string.pref_key__icon_padding, padding);
    }

    public final String getTemperatureUnit() {
        return getString(R.string.pref_key__temp_unit, "C");
    }

    public final int getCurrentTemperature() {
        return getInt(R.string.pref_key__temp_current, 0);
    }

    public final int getDayHigh() {
        return getInt(R.string.pref_key__temp_day_high, 0);
    }

    public final int getDayLow() {
        return getInt(R.string.pref_key__temp_day_low, 0);
    }

    public final int getNightHigh() {
        return getInt(R.string.pref_key__temp_night_high, 0);
    }

    public final int getNightLow() {
        return getInt(R.string.pref_key__temp_night_low, 0);
    }

    public final int getMorningHigh() {
        return getInt(R.string.pref_key__temp_morning_high, 0);
    }

    public final int getMorningLow() {
        return getInt(R.string.pref_key__temp_morning_low, 0);
    }

    public final int getEveningHigh() {
        return getInt(R.string.pref_key__temp_evening_high, 0);
    }

    public final int getEveningLow() {
        return getInt(R.string.pref_key__temp_evening_low, 0);
    }

    public final String getLocationName() {
        return getString(R.string.pref_key__location_name, "");
    }
}
