/*
 * Reads and writes one boolean in shared preferences under a fixed key, returning the
 * constructor's default while nothing is stored there.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

public final class BooleanPreference extends Preference<Boolean> {
   public BooleanPreference(SharedPreferences sharedPreferences, String key, boolean defaultValue) {
      super(sharedPreferences, key, defaultValue);
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      Intrinsics.checkNotNullParameter(key, "key");
   }

   public Boolean getValue() {
      return this.getSharedPreferences().getBoolean(this.getKey(), (Boolean)this.getDefaultValue());
   }

   public void setValue(boolean value) {
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // getValue sees the new value immediately.
      this.getSharedPreferences().edit().putBoolean(this.getKey(), value).apply();
   }
}
