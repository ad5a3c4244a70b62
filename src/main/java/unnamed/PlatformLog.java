/*
 * Sends a message to OkHttp's platform logger at level 4.
 */
package unnamed;

import okhttp3.internal.platform.Platform;

public final class PlatformLog {
    public static void log2(String msg) {
        Platform.get().log(4, msg, null);
    }
}
