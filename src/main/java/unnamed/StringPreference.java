package unnamed;

import android.content.SharedPreferences;

/**
 * A string value kept in the app's shared preferences under one key.
 */
public final class StringPreference {
    public final SharedPreferences preferences;
    public final String key;
    public final String defaultValue;

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final String get() {
        return preferences.getString(key, defaultValue);
    }

    public final void set(String value) {
        preferences.edit().putString(key, value).apply();
    }
}
