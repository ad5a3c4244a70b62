package unnamed

import androidx.lifecycle.LiveData
import com.torroro.words.domain.model.word.Lesson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The Catalog tab's model (CatalogFragment): the rows LessonListUseCase builds (categories with
 * their lessons, premium ones marked blocked for an unpaid user, the partner block) under the
 * current filter, as an LceState; quick-adding a lesson to study; the partner block's buttons.
 * While the tab is paused the rows are not followed.
 */
class CatalogViewModel(
    private val catalogUseCase: LessonListUseCase,
    private val analyticsHelper: AnalyticsTracker
) : SubscriptionPresenter() {

    private val stateData = EventLiveData<LceState<List<Any>>>()
    val state: LiveData<LceState<List<Any>>> get() = stateData

    private var filter: FilterParams? = null
    private var disposable: Disposable? = null

    fun getFilter(): FilterParams? = filter

    /** Keeps the filter and reloads the rows under it. */
    fun setFilter(filter: FilterParams) {
        this.filter = filter
        load()
    }

    /**
     * (Re)subscribes to the rows. forceRefresh shows the loading state first; without it the old
     * rows stay until new ones come.
     */
    fun load(forceRefresh: Boolean = false) {
        disposeIfActive(disposable)
        if (forceRefresh) {
            stateData.value = LceState.loading()
        }
        val rows = catalogUseCase.loadLessonItems(filter)
            .map<LceState<List<Any>>> { if (it.isEmpty()) LceState.empty() else LceState.content(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposable = subscribeObservable(rows, object : Observer2<LceState<List<Any>>>() {
            override fun onNext(t: LceState<List<Any>>) {
                stateData.value = t
            }

            override fun onError(e: Throwable) {
                stateData.value = LceState.error(e)
            }
        })
    }

    /** Back on screen: follows the rows again. */
    fun resume() = load()

    /** Off screen: stops following the rows. */
    fun pause() = disposeIfActive(disposable)

    /**
     * Adds an open (not blocked) lesson to study; the rows reload by themselves once the lesson
     * table changes. isConnected is kept for the audio download, which this model does not start.
     */
    fun openLesson(lesson: Lesson, isConnected: Boolean) {
        val added = catalogUseCase.addLesson(lesson)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { analyticsHelper.sendLessonAdded(lesson.id, lesson.title, true) }
        subscribeObservable(added, object : Observer2<Any>() {
            override fun onComplete() = load()
        })
    }

    /** The partner block's close button: it is not shown again. */
    fun onCloseClicked() {
        catalogUseCase.disableShowPartner()
        load()
    }

    fun onPartnerClicked() {
        analyticsHelper.sendSkyengPartnerClicked()
    }
}
