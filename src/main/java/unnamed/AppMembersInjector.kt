/*
 * Static setters assign each injected dependency into one field of App, one setter per field. They
 * store the value as given and check nothing, so the set of notification channels is kept exactly
 * as passed.
 */
package unnamed

import android.app.NotificationChannel
import com.torroro.words.App
import dagger.android.DispatchingAndroidInjector

/**
 * Member setters of App, called by AppComponent.injectApp.
 */
object AppMembersInjector {
    @JvmStatic
    fun injectAndroidInjector(instance: App, androidInjector: DispatchingAndroidInjector<Any>) {
        instance.androidInjector = androidInjector
    }

    @JvmStatic
    fun injectNotificationChannels(instance: App, notificationChannels: Set<NotificationChannel>) {
        instance.notificationChannels = notificationChannels
    }

    /**
     * The preferences object is stored as appPreferencesHelper, though its type is
     * PreferencesState.
     */
    @JvmStatic
    fun injectAppPreferencesHelper(instance: App, appPreferencesHelper: PreferencesState) {
        instance.appPreferencesHelper = appPreferencesHelper
    }

    @JvmStatic
    fun injectCrashReporter(instance: App, crashReporter: CrashReporter) {
        instance.crashReporter = crashReporter
    }

    @JvmStatic
    fun injectAnalyticsHelper(instance: App, analyticsHelper: AnalyticsTracker) {
        instance.analyticsHelper = analyticsHelper
    }

    /**
     * The theme preference is held on App as a StringPreference.
     */
    @JvmStatic
    fun injectThemePreference(instance: App, themePreference: StringPreference) {
        instance.themePreference = themePreference
    }
}
