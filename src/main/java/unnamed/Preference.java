package unnamed;

import android.content.SharedPreferences;

/**
 * A value stored under one key of the app's SharedPreferences, with the default that a never
 * written key reads as.
 */
public abstract class Preference<T> {
    private final SharedPreferences sharedPreferences;
    private final String key;
    private final T defaultValue;

    public Preference(SharedPreferences sharedPreferences, String key, T defaultValue) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public final SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    public final String getKey() {
        return key;
    }

    public final T getDefaultValue() {
        return defaultValue;
    }

    public abstract T getValue();

    public final T get() {
        return getValue();
    }
}
