package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torroro.words.R
import com.torroro.words.domain.model.Locale
import com.torroro.words.domain.model.LocaleKt
import java.io.File

/**
 * The splash screen's state: ready when the content language is one the app has a database for
 * (ru ships one in the assets, other languages get theirs from the sync); a sync is needed when
 * that database is not on the device yet. startSync posts Launch once the database is there, or a
 * message when it can't be had.
 */
class SplashViewModel(private val context: Context, private val locale: Locale) : SubscriptionPresenter() {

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

    fun getActionsState(): LiveData<ActionsState> = actionsState

    fun initialize() {
        ready = LocaleKt.isCorrectLocale(locale)
        syncRequired = ready && !databaseOnDevice()
    }

    fun isReady(): Boolean = ready

    fun isSyncRequired(): Boolean = syncRequired

    fun startSync() {
        if (databaseOnDevice()) {
            syncRequired = false
            actionsState.value = ActionsState.Launch
        } else {
            actionsState.value = ActionsState.ShowMessage(Message(UiText.Resources(R.string.failure_network_connection)))
        }
    }

    private fun databaseOnDevice(): Boolean =
        LocaleKt.isRuLocale(locale) || File(AssetCheckerManager.getArchivePathWithLocale(locale, context)).exists()
}
