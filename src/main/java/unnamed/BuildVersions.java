/*
 * Holds a platform check that is true on API level 29 or newer.
 */
package unnamed;

import android.os.Build;

public class BuildVersions {
    @Deprecated
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
