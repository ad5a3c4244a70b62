package unnamed;

import android.util.Log;

/**
 * The app's logging: everything goes to the device log through android.util.Log; nothing is sent
 * anywhere else.
 */
public final class Log2 {

    private static final String TAG = "Words";

    private Log2() {
    }

    /** Logs an exception with a message built from format and args (String.format rules). */
    public static void logException(Throwable throwable, String format, Object... args) {
        String message;
        try {
            message = args == null || args.length == 0 ? format : String.format(format, args);
        } catch (RuntimeException e) {
            message = format;
        }
        Log.e(TAG, message, throwable);
    }

    /** Logs a throwable (for example a crash) with its stack trace. */
    public static void logMessage(Throwable throwable) {
        Log.e(TAG, throwable != null ? String.valueOf(throwable.getMessage()) : "null", throwable);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, throwable != null ? String.valueOf(throwable.getMessage()) : "null", throwable);
    }
}
