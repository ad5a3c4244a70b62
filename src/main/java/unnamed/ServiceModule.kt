package unnamed

import android.app.Application
import android.content.Context
import com.torroro.words.data.api.WordsApi
import com.torroro.words.data.api.WordsApiClient
import org.solovyev.android.checkout.Billing

/**
 * App-wide services: the application context, the billing service (Checkout's Billing, whose public
 * key is the name given), the work scheduler and the server client.
 */
class ServiceModule {
    fun provideContext(application: Application): Context = application

    /** The server client; its base address is the string resource server_base_url. */
    fun provideWordsApi(context: Context): WordsApi = WordsApiClient.create(context, GsonHolder.getGson())

    fun createService(application: Application, name: String): Billing =
        Billing(application, object : Billing.DefaultConfiguration() {
            override fun getPublicKey(): String = name
        })

    /** Enqueues the catalog sync (SyncWorker). */
    fun provideWorkScheduler(): WorkScheduler = WorkScheduler()

    /** The same, by the name ServiceProviderFactory (the graph's module-only provision) calls. */
    fun provideService(): WorkScheduler = provideWorkScheduler()
}
