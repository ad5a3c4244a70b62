package unnamed

import android.content.Context

/**
 * The configuration values (RemoteConfig: the app's own defaults, no remote service).
 */
class ClockModule {
    fun provideRemoteConfig(context: Context): RemoteConfig = RemoteConfig(context)
}
