package unnamed

import android.content.Context
import android.util.Log

/**
 * Crash reporting stand-in: nothing is sent anywhere, each report goes to the log.
 */
class CrashReporter(private val context: Context) {
    fun report(throwable: Throwable) {
        Log.e("CrashReporter", "report from " + context.packageName, throwable)
    }
}
