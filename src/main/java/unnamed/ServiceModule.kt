package unnamed

import android.app.Application
import android.content.Context

/**
 * App-wide services: the application context.
 */
class ServiceModule {
    fun provideContext(application: Application): Context = application
}
