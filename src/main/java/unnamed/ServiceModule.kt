package unnamed

import android.app.Application
import android.content.Context
import com.torroro.words.data.api.WordsApi
import com.torroro.words.data.api.WordsApiClient

/**
 * App-wide services: the application context.
 */
class ServiceModule {
    fun provideContext(application: Application): Context = application

    /** The server client; its base address is the string resource server_base_url. */
    fun provideWordsApi(context: Context): WordsApi = WordsApiClient.create(context, GsonHolder.getGson())

    /** Enqueues the catalog sync (SyncWorker). */
    fun provideWorkScheduler(): WorkScheduler = WorkScheduler()
}
