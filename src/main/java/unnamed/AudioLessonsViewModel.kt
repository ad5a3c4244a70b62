/*
 * Builds the audio lessons screen list and keeps it current. loadLessons turns each emitted pair
 * of lessons and pro status into title and lesson rows. It then re-emits those same rows whenever
 * the filter changes or download statuses arrive, patching each row's progress state before
 * filtering. Rows, loading and errors go to itemsSubject, and retryable download errors go to
 * downloadStatusSubject. Audio removal runs through removeAudioSubject, which loadLessons must
 * subscribe first.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torroro.words.R
import com.torroro.words.screen.audio.LessonFilter
import com.torroro.words.screen.audio.ProgressState
import unnamed.AnalyticsTracker as AnalyticsHelper
import unnamed.AnyObserver as Observer
import unnamed.LessonRepository
import unnamed.LessonRepository as WordRepository
import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.domain.model.word.hasLoadedAudio
import com.torroro.words.domain.model.word.isLessonBlocked
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.File
import java.util.concurrent.TimeUnit

class AudioLessonsViewModel(
        private val lessonRepository: LessonRepository,
        private val wordRepository: WordRepository,
        private val billingManager: BillingManager,
        private val analyticsHelper: AnalyticsHelper,
        private val context: Context,
        private val audioDownloadWorker: AudioDownloadWorker
) : SubscriptionPresenter() {

    var lessonsDisposable: Disposable? = null
    var removeAudioDisposable: Disposable? = null

    var itemsSubject = MutableLiveData<Resource<List<Any>>>()
    var downloadStatusSubject = MutableLiveData<AudioDownloadStatus>()
    /**
     * A PublishSubject keeps nothing, so ids passed to requestAudioRemoval before loadLessons
     * subscribes are dropped.
     */
    private val removeAudioSubject: Subject<Int> = PublishSubject.create()
    /**
     * Used only as a trigger, since its value is ignored; the default lets the first item list
     * pass through at once.
     */
    private val proVersionSubject: Subject<Boolean> = BehaviorSubject.createDefault(true)

    private var filter = LessonFilter.ALL
    /**
     * Refilled on each status emission and returned by getDownloadedLessonIds for the download-all
     * action.
     */
    private var downloadedLessonIds = emptyList<Int>()

    init {
        analyticsHelper.sendAudioScreenOpened()
    }

    /**
     * Title rows survive every filter, so a section with no matching lessons still shows its
     * title; ALL returns the given list itself.
     */
    private fun filterItems(items: List<Any>): List<Any> {
        return when (filter) {
            LessonFilter.ALL -> items
            LessonFilter.DOWNLOADED -> items.filter {
                it is AudioTitleItem || (it is AudioLessonItem && it.progressState == ProgressState.DOWNLOADED)
            }
            LessonFilter.NOT_DOWNLOADED -> items.filter {
                it is AudioTitleItem || (it is AudioLessonItem && it.progressState == ProgressState.EMPTY)
            }
        } as MutableList<Any>
    }

    private fun handleDownloadErrors(it: List<AudioDownloadStatus>) {
        // Only the last error in the batch is handled; with no error it returns before any
        // analytics call.
        val lastError = it.findLast { s -> s.state is DownloadStatus.DownloadError } ?: return

        analyticsHelper.sendAudioDownloadError((lastError.state as DownloadStatus.DownloadError).error)
        // The error is posted only while retryable; the copy sent to the worker clears that flag,
        // so once the worker reports the updated status the same error is not posted again.
        if ((lastError.state as DownloadStatus.DownloadError).retryable) {
            val update = lastError.copy(state = (lastError.state as DownloadStatus.DownloadError).copy(retryable = false))
            audioDownloadWorker.updateStatus(update)
            downloadStatusSubject.setValue(lastError)
        }
    }

    fun loadLessons() {
        disposeIfActive(lessonsDisposable)

        // zip pairs the n-th lesson list with the n-th pro status, so a new list waits for a
        // matching status emission and the other way round.
        val ob = Observable.zip(
                lessonRepository.observeLessons(),
                billingManager.observeProStatus(),
                BiFunction<List<Lesson>, Boolean, Pair<List<Lesson>, Boolean>>(::Pair)
        )
                .map { (categories, isProVersion) ->
                    val items = mutableListOf<Any>()

                    val downloadedLessons = mutableListOf<AudioLessonItem>()

                    // Each category becomes a title row followed by its lesson rows, and each
                    // lesson is blocked or not according to this pair's pro status.
                    categories.filter { it.id != 1 }
                            .forEach {
                                val lessons = lessonRepository.getLessons(it.id, null).map { lesson ->
                                    lesson.isBlocked = isLessonBlocked(lesson, isProVersion)
                                    AudioLessonItem(lesson, it.title,
                                            if (hasLoadedAudio(lesson)) ProgressState.DOWNLOADED else ProgressState.EMPTY)
                                }

                                // The added lessons are the same item objects as in their
                                // category, so a later progress update on one row shows in both
                                // places.
                                downloadedLessons += lessons.filter { lesson -> lesson.lesson.isAdded }
                                items.add(AudioTitleItem(UiText.Text(it.title)))
                                items.addAll(lessons)
                            }

                    if (downloadedLessons.isNotEmpty()) {
                        val downloadedLessonsTitle = UiText.Resources(R.string.audio_added_lessons)
                        // The section's download button shows when at least one added lesson still
                        // lacks audio.
                        val downloadBtnVisible = downloadedLessons.find {
                            !hasLoadedAudio(it.lesson)
                        } != null

                        // Inserted at the front: with two added lessons, for example, the list
                        // starts title, lesson, lesson, then the category sections.
                        items.add(0, AudioTitleItem(downloadedLessonsTitle, downloadBtnVisible, true))
                        items.addAll(1, downloadedLessons)
                    }
                    audioDownloadWorker.refresh()

                    items
                }

        // switchMap drops the previous item list when a new one arrives, and each filter change
        // re-emits the current list.
        val rs = ob.switchMap { items ->
                    proVersionSubject.map { items }
                }
                .switchMap { items ->
                    audioDownloadWorker.observeStatuses().map { statuses ->
                        statuses.forEach { status ->
                            items.filterIsInstance<AudioLessonItem>().find {
                                it.lesson.id == status.id
                            }?.let {
                                // Mutates the shared item in place; a status whose id matches no
                                // lesson row is ignored.
                                it.progressState = when (status.state) {
                                    is DownloadStatus.Downloaded -> ProgressState.DOWNLOADED
                                    is DownloadStatus.InProgress -> ProgressState.IN_PROGRESS
                                    is DownloadStatus.DownloadError -> ProgressState.ERROR
                                    is DownloadStatus.Empty -> ProgressState.EMPTY
                                }
                            }
                        }

                        // Filtering runs after the states are patched, so the DOWNLOADED and
                        // NOT_DOWNLOADED filters see current progress.
                        val filteredItems = filterItems(items)

                        // Added lessons are listed twice (own section and category), so ids are deduplicated
                        downloadedLessonIds = filteredItems.filter {
                            // Computed from the filtered list: under the DOWNLOADED filter no
                            // EMPTY row remains, so the ids are empty and the download-all button
                            // is hidden.
                            it is AudioLessonItem &&
                                    it.lesson.isAdded &&
                                    it.lesson.isAudioLoaded == false &&
                                    it.progressState == ProgressState.EMPTY
                        }.map { (it as AudioLessonItem).lesson.id }.distinct()

                        (filteredItems.find { it is AudioTitleItem && it.addedLessonsTitle} as? AudioTitleItem)?.downloadAllBtnVisible = downloadedLessonIds.isNotEmpty()

                        // Statuses travel with the items so onNext can check them for errors;
                        // debounce passes on only the last result of a burst within 500 ms.
                        filteredItems to statuses
                    }.debounce(500L, TimeUnit.MILLISECONDS)
                }

        // The earlier subscription was disposed at the top, so repeated calls leave one list
        // pipeline running.
        lessonsDisposable = subscribeObservable(rs, object : Observer() {
            override fun onStart() {
                itemsSubject.setValue(Resource.loading())
            }

            override fun onNext(t: Any) {
                val (items, statuses) = t as Pair<List<Any>, List<AudioDownloadStatus>>
                itemsSubject.setValue(Resource.success(items))

                handleDownloadErrors(statuses)
            }

            override fun onComplete() {}
            override fun onError(e: Throwable) {
                itemsSubject.setValue(Resource.error(e))
            }
        })

        disposeIfActive(removeAudioDisposable)

        // Each removal runs on the io scheduler: every word file of the lesson is deleted, the
        // lesson is marked as lacking audio, and the id is passed on.
        removeAudioDisposable = subscribeObservable(removeAudioSubject.flatMap { lessonId ->
            Observable.fromCallable {
                wordRepository.getWordIds(lessonId).forEach {
                    File(AudioFiles.getAudioPath(it.toString(), context)).delete()
                }
                lessonRepository.setAudioLoaded(lessonId, false)
                lessonId
            }.subscribeOn(Schedulers.io())
        }, object : Observer() {
            override fun onStart() {
            }

            override fun onNext(t: Any) {
                val lessonId = t as Int
                // An Empty status makes the status pipeline reset the lesson's rows to EMPTY.
                audioDownloadWorker.submit(AudioDownloadStatus(lessonId, DownloadStatus.Empty))
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    fun cancelDownload(lessonId: Int) {
        audioDownloadWorker.cancel(lessonId)
    }

    fun requestAudioRemoval(lessonId: Int) {
        removeAudioSubject.onNext(lessonId)
    }

    fun enqueueDownload(data: AudioDownloadStatus) {
        audioDownloadWorker.submit(data)
    }

    fun setFilter(filter: LessonFilter) {
        this.filter = filter
        // Re-emits the current items so that the new filter is applied
        proVersionSubject.onNext(true)
    }

    /** The list as the audio screen reads it (its rows, or loading). */
    @Suppress("UNCHECKED_CAST")
    val liveData: LiveData<LceState<List<Any>>>
        get() = itemsSubject as LiveData<LceState<List<Any>>>

    /** The download errors the audio screen shows (each once). */
    val downloadObserver: LiveData<AudioDownloadStatus>
        get() = downloadStatusSubject

    /**
     * Every call also logs a download-all click to analytics.
     */
    fun getDownloadedLessonIds() = downloadedLessonIds.also {
        analyticsHelper.sendAudioDownloadAllClicked()
    }
}
