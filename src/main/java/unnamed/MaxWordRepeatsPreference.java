package unnamed;

import android.content.SharedPreferences;

/**
 * How many correct repeats make a word learned: the same setting as the module's
 * wordProgressRepeatsPreference ("wordProgressRepeatsPreference", 4 by default), typed for the
 * classes that take it as MaxWordRepeatsPreference.
 */
public final class MaxWordRepeatsPreference extends Preference<Integer> {
    public static final String KEY = "wordProgressRepeatsPreference";
    public static final int DEFAULT_VALUE = 4;

    public MaxWordRepeatsPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, KEY, DEFAULT_VALUE);
    }

    public Integer getValue() {
        return getPreferences().getInt(getKey(), getDefaultValue());
    }

    public void setValue(int value) {
        getPreferences().edit().putInt(getKey(), value).apply();
    }
}
