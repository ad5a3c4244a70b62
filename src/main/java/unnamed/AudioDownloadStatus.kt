package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.tonyodev.fetch2.Error
import com.torroro.words.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File

/** A lesson's audio download state, as AudioDownloadWorker reports it. */
sealed class DownloadStatus {
    object Empty : DownloadStatus()
    object InProgress : DownloadStatus()
    object Downloaded : DownloadStatus()

    /** A failed download; retryable until its error has been shown once. */
    data class DownloadError(val error: Error?, val retryable: Boolean) : DownloadStatus()

    companion object {
        /** No connection: the download was not started. */
        @JvmField
        val Unavailable: DownloadStatus = DownloadError(Error.NO_NETWORK_CONNECTION, true)
    }
}

/** The download state of lesson [id]. */
data class AudioDownloadStatus(val id: Int, val state: DownloadStatus)

/** The name the audio screen gives the same status. */
typealias AudioDownloadProgress = AudioDownloadStatus

/** The audio screen's name of the lesson's audio state. */
typealias LessonProgressState = com.torroro.words.screen.audio.ProgressState

/** Where a word's sound is stored: files/audio/<wordId>.wav. */
object AudioFiles {
    const val EXTENSION = ".wav"

    @JvmStatic
    fun getAudioDir(context: Context): File = File(context.filesDir, "audio")

    @JvmStatic
    fun getAudioPath(wordId: String, context: Context): String = File(getAudioDir(context), wordId + EXTENSION).path
}

/** The message shown for a failed audio download. */
object ErrorMessages {
    @JvmStatic
    fun getMessage(context: Context, error: Error?): String = when (error) {
        Error.NO_NETWORK_CONNECTION, Error.CONNECTION_TIMED_OUT, Error.UNKNOWN_HOST, Error.UNKNOWN_IO_ERROR ->
            context.getString(R.string.failure_network_connection)
        else -> context.getString(R.string.audio_download_failed)
    }
}

/** The ids of the lesson's words (what the audio screens ask a word repository for). */
fun LessonRepository.getWordIds(lessonId: Int): List<Int> = lessonDao.getWordIdsForLesson(lessonId)

/** The audio screen's analytics names for AnalyticsTracker's events. */
fun AnalyticsTracker.sendAudioScreenOpened() = sendAudioDownloadScreenShown()

/** The audio list's observers take whatever their stream gives (AudioLessonsViewModel's "Observer"). */
typealias AnyObserver = Observer2<Any>

/** subscribeObservable for an observer of Any, which any stream may feed. */
@Suppress("UNCHECKED_CAST")
fun <T> SubscriptionPresenter.subscribeObservable(observable: Observable<T>, observer: Observer2<Any>): Disposable =
        subscribeObservable(observable as Observable<Any>, observer)

/** Observes [data] while this owner is alive (the audio screen's form of LiveDataBinder.bind). */
fun <T> LifecycleOwner.observe(data: LiveData<T>, block: (T) -> Unit) = LiveDataBinder.bind(this, data, block)
