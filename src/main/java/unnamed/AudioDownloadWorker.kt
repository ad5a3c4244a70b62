package unnamed

import android.content.Context
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Request
import com.torroro.words.data.api.WordsApiClient
import com.torroro.words.domain.model.Locale
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Downloads lessons' audio with Fetch2: one request per word of the lesson, from the words server
 * (audio/<locale>/<wordId>.wav under the base address, see WordsApiClient.baseUrl) into
 * AudioFiles.getAudioPath, grouped under the lesson's id. When all of a lesson's words are in, the
 * lesson is marked audio-loaded. Each lesson's state (AudioDownloadStatus) is kept and reported
 * through observeStatuses.
 */
class AudioDownloadWorker(
        private val context: Context,
        private val lessonRepository: LessonRepository
) {

    private val fetch: Fetch by lazy {
        Fetch.Impl.getInstance(FetchConfiguration.Builder(context.applicationContext)
                .setNamespace("lesson-audio")
                .setDownloadConcurrentLimit(3)
                .setAutoRetryMaxAttempts(1)
                .build()).also { it.addListener(listener) }
    }

    private val statuses = LinkedHashMap<Int, AudioDownloadStatus>()
    private val statusSubject = BehaviorSubject.createDefault<List<AudioDownloadStatus>>(emptyList())
    /** The words still to come of each lesson being downloaded. */
    private val pending = HashMap<Int, MutableSet<Int>>()

    private val listener = object : FetchListener {
        override fun onCompleted(download: Download) = wordDone(download.group, download.id)

        override fun onError(download: Download, error: Error, throwable: Throwable?) =
                lessonFailed(download.group, error, throwable)
    }

    private fun lessonFailed(lessonId: Int, error: Error, throwable: Throwable?) {
        if (pending.remove(lessonId) == null) return
        fetch.deleteGroup(lessonId)
        error.throwable = throwable
        submit(AudioDownloadStatus(lessonId, DownloadStatus.DownloadError(error, true)))
    }

    /** Every lesson's state, each time one changes. */
    fun observeStatuses(): Observable<List<AudioDownloadStatus>> = statusSubject

    /** Sets a lesson's state. */
    @Synchronized
    fun submit(status: AudioDownloadStatus) {
        statuses[status.id] = status
        statusSubject.onNext(statuses.values.toList())
    }

    fun updateStatus(status: AudioDownloadStatus) = submit(status)

    /** Reports the states again. */
    @Synchronized
    fun refresh() {
        statusSubject.onNext(statuses.values.toList())
    }

    fun isDownloading(lessonId: Int): Boolean = pending.containsKey(lessonId)

    /** The audio screen's action on a lesson: stops its download when one runs, else starts one. */
    fun cancel(lessonId: Int) {
        if (isDownloading(lessonId)) cancelDownload(lessonId) else enqueue(AudioDownloadRequest(lessonId, AudioDownloadOptions.Builder(null, false)))
    }

    /** Stops the lesson's download and deletes what came of it. */
    fun cancelDownload(lessonId: Int) {
        if (pending.remove(lessonId) != null) {
            fetch.deleteGroup(lessonId)
            submit(AudioDownloadStatus(lessonId, DownloadStatus.Empty))
        }
    }

    /** Downloads the audio of the request's lesson (its words are read off the main thread). */
    fun enqueue(request: AudioDownloadRequest) {
        val lessonId = request.lessonId
        if (isDownloading(lessonId)) return
        pending[lessonId] = HashSet()
        submit(AudioDownloadStatus(lessonId, DownloadStatus.InProgress))
        val prefs = PreferencesModule().getAppPreferences(context)
        val locale = Locale(PreferencesModule().provideUserLocalePreference(context, prefs)).value
        val base = WordsApiClient.baseUrl(context) + "audio/" + locale + "/"
        Observable.fromCallable { lessonRepository.getWordIds(lessonId) }
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ wordIds ->
                    val words = pending[lessonId] ?: return@subscribe
                    if (wordIds.isEmpty()) {
                        lessonDone(lessonId)
                        return@subscribe
                    }
                    AudioFiles.getAudioDir(context).mkdirs()
                    for (wordId in wordIds) {
                        val request2 = Request(base + wordId + AudioFiles.EXTENSION, AudioFiles.getAudioPath(wordId.toString(), context))
                        request2.groupId = lessonId
                        request2.priority = request.options.priority
                        request2.networkType = if (request.options.wifiOnly) NetworkType.WIFI_ONLY else NetworkType.ALL
                        words.add(request2.id)
                        fetch.enqueue(request2, { }, { error -> lessonFailed(lessonId, error, null) })
                    }
                }, { e ->
                    pending.remove(lessonId)
                    submit(AudioDownloadStatus(lessonId, DownloadStatus.DownloadError(Error.UNKNOWN, true)))
                })
    }

    private fun wordDone(lessonId: Int, requestId: Int) {
        val words = pending[lessonId] ?: return
        words.remove(requestId)
        if (words.isEmpty()) lessonDone(lessonId)
    }

    private fun lessonDone(lessonId: Int) {
        Observable.fromCallable { lessonRepository.setAudioLoaded(lessonId, true); lessonId }
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    if (pending.remove(lessonId) != null) submit(AudioDownloadStatus(lessonId, DownloadStatus.Downloaded))
                }, {
                    pending.remove(lessonId)
                    submit(AudioDownloadStatus(lessonId, DownloadStatus.DownloadError(Error.FETCH_DATABASE_ERROR, true)))
                })
    }
}
