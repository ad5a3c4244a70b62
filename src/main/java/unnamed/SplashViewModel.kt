package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.torroro.words.R
import com.torroro.words.domain.model.Locale
import com.torroro.words.domain.model.LocaleKt
import java.io.File

/**
 * The splash screen's state: ready when the content language is one the app has a database for
 * (ru ships one in the assets, other languages get theirs from the sync); a sync is needed when
 * that database is not on the device yet. startSync runs the sync (WorkScheduler, SyncWorker) and
 * posts Launch once the database is there, or a message when it can't be had, asking again after
 * RETRY_DELAY_MS until it comes. A launch that needs no download asks for catalog updates in the
 * background.
 */
class SplashViewModel @JvmOverloads constructor(
        private val context: Context,
        private val locale: Locale,
        private val workScheduler: WorkScheduler = WorkScheduler()
) : SubscriptionPresenter() {

    companion object {
        const val RETRY_DELAY_MS = 5000L
    }

    sealed class ActionsState {
        object Launch : ActionsState()
        class ShowMessage(val message: Message) : ActionsState()
    }

    /** A text given by resource or as is, resolved against a context when shown. */
    class Message(private val text: UiText) {
        fun resolve(context: Context): CharSequence = text.toCharSequence(context)
    }

    private val actionsState = MutableLiveData<ActionsState>()
    private var ready = false
    private var syncRequired = false
    private var syncState: LiveData<WorkInfo>? = null
    private val syncObserver = Observer<WorkInfo> { onSyncState(it) }
    private val handler = Handler(Looper.getMainLooper())
    private val retry = Runnable { startSync() }

    fun getActionsState(): LiveData<ActionsState> = actionsState

    fun initialize() {
        ready = LocaleKt.isCorrectLocale(locale)
        syncRequired = ready && !databaseOnDevice()
        if (ready && !syncRequired) {
            workScheduler.scheduleSync(context)
        }
    }

    fun isReady(): Boolean = ready

    fun isSyncRequired(): Boolean = syncRequired

    fun startSync() {
        handler.removeCallbacks(retry)
        syncState?.removeObserver(syncObserver)
        syncState = workScheduler.startSync(context).also { it.observeForever(syncObserver) }
    }

    private fun onSyncState(info: WorkInfo?) {
        if (info == null || !info.state.isFinished) return
        syncState?.removeObserver(syncObserver)
        if (info.state == WorkInfo.State.SUCCEEDED && databaseOnDevice()) {
            syncRequired = false
            actionsState.value = ActionsState.Launch
        } else {
            actionsState.value = ActionsState.ShowMessage(Message(UiText.Resources(R.string.failure_network_connection)))
            handler.postDelayed(retry, RETRY_DELAY_MS)
        }
    }

    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacks(retry)
        syncState?.removeObserver(syncObserver)
    }

    private fun databaseOnDevice(): Boolean =
        LocaleKt.isRuLocale(locale) || File(AssetCheckerManager.getArchivePathWithLocale(locale, context)).exists()
}
