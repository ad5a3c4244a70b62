/*
 * Holds one int in SharedPreferences under its key: a missing key reads as the default, and
 * setValue saves with apply, which persists in the background.
 */
package unnamed;

import android.content.SharedPreferences;

public final class IntPreference extends Preference<Integer> {
    public IntPreference(SharedPreferences sharedPreferences, String key, int defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    public Integer getValue() {
        return getPreferences().getInt(getKey(), getDefaultValue());
    }

    public void setValue(int value) {
        getPreferences().edit().putInt(getKey(), value).apply();
    }
}
