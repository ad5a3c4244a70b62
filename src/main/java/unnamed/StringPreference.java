/*
 * A String setting kept in SharedPreferences under its key. Reading falls back to the default when
 * the key is absent, and set saves asynchronously through apply.
 */
package unnamed;

import android.content.SharedPreferences;

public final class StringPreference extends Preference<String> {
    public StringPreference(SharedPreferences sharedPreferences, String key, String defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    public String getValue() {
        return getPreferences().getString(getKey(), getDefaultValue());
    }

    public void set(String value) {
        getPreferences().edit().putString(getKey(), value).apply();
    }
}
