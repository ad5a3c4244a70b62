/*
 * Reads shared preferences, opens an editor and commits it, reporting success.
 */
package unnamed;

import android.content.SharedPreferences;

public interface PreferencesEditorProvider {
    SharedPreferences get();

    SharedPreferences.Editor edit();

    boolean commit(SharedPreferences.Editor p0);
}
