package unnamed

import android.content.Context
import android.util.Log

/**
 * Analytics stand-in: events are sent nowhere, each one goes to the log.
 */
class AnalyticsManager(private val context: Context) {
    fun logEvent(event: AnalyticsEvent) {
        Log.i("Analytics", context.packageName + ": " + event)
    }
}
