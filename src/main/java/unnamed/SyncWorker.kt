package unnamed

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.torroro.words.data.api.WordsApi
import com.torroro.words.data.api.WordsApiClient
import com.torroro.words.domain.model.Locale
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.io.IOException

/**
 * The sync of the per-locale database and its catalog with the words server (see CatalogSync),
 * enqueued by WorkScheduler. The graph registers it (SyncWorkerComponent); what the graph gives is
 * taken, the rest is made here. A failure to reach the server fails the work (the splash shows its
 * message and asks again).
 */
class SyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    var wordsApi: WordsApi? = null
    var dbSynchronizedPreference: BooleanPreference? = null

    override fun doWork(): Result {
        val app = applicationContext
        ((app as? HasAndroidInjector)?.androidInjector() as? DispatchingAndroidInjector<Any>)?.maybeInject(this)
        val prefs = PreferencesModule().getAppPreferences(app)
        // The locale is read now: the intro may have changed it since the work was enqueued.
        val locale = Locale(PreferencesModule().provideUserLocalePreference(app, prefs))
        val api = wordsApi ?: WordsApiClient.create(app, GsonHolder.getGson())
        val synchronized = dbSynchronizedPreference ?: PreferencesModule().provideDbSynchronizedPreference(prefs)
        return try {
            CatalogSync(app, api, locale).sync()
            synchronized.setValue(true)
            Result.success()
        } catch (e: IOException) {
            Log.w("SyncWorker", "sync failed", e)
            Result.failure()
        } catch (e: RuntimeException) {
            Log.w("SyncWorker", "sync failed", e)
            Result.failure()
        }
    }
}
