/*
 * Stores one long setting in SharedPreferences under the key and default held by the Preference
 * base.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class LongPreference extends Preference<Long> {
    public LongPreference(SharedPreferences sharedPreferences, String key, long defaultValue) {
        // The null checks run only after the super call, since Java requires the super call first.
        super(sharedPreferences, key, defaultValue);
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
    }

    public Long getValue() {
        // If the key has never been written, returns the default value given to the constructor.
        return getPreferences().getLong(getKey(), getDefaultValue().longValue());
    }

    public void setValue(long value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later getValue already sees the new value.
        getPreferences().edit().putLong(getKey(), value).apply();
    }
}
