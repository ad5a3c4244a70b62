/*
 * A string-set setting in SharedPreferences, read as a fresh HashSet and written asynchronously
 * through apply.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class StringSetPreference extends Preference<Set<String>> {
    public StringSetPreference(SharedPreferences sharedPreferences, String key, Set<String> defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    /** A copy: the set SharedPreferences returns must not be changed in place. */
    public Set<String> getValue() {
        // When the key is absent, the copy is made from the default set, so callers may change the
        // result freely.
        return new HashSet<>(getPreferences().getStringSet(getKey(), getDefaultValue()));
    }

    public void set(Set<String> value) {
        getPreferences().edit().putStringSet(getKey(), value).apply();
    }
}
