package unnamed

import android.content.Context

/**
 * Analytics: the manager (which only logs) and the tracker that builds the app's events.
 */
class DatabaseModule {
    fun provideAnalyticsManager(context: Context): AnalyticsManager = AnalyticsManager(context)

    fun provideAnalyticsTracker(analyticsManager: AnalyticsManager): AnalyticsTracker = AnalyticsTracker(analyticsManager)
}
