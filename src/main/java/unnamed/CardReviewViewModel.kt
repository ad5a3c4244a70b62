/*
 * Drives a word-card review screen: loadLesson reads the pro status once, loads the lesson and its
 * word cards, and publishes them through wordsLiveData. Each word action wraps a use-case call in
 * a Completable. On completion, several of them patch the card at currentIndex in the shared
 * mutable list and republish it. currentIndex comes from selectWord, so those patches assume a
 * list is loaded and a card was selected. The view receives cards, the selected word and screen
 * events through three EventLiveData streams.
 */
package unnamed

import unnamed.WordListItem as LessonItem2
import com.torroro.words.domain.model.LessonType
import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.domain.model.word.Word
import io.reactivex.Completable
import io.reactivex.functions.Function
import kotlin.Pair as ResourcePair

class CardReviewViewModel(
    private val baseTrainUseCase: TrainLessonGenerator,
    private val wordProgressRepeatsPreference: IntPreference,
    private val exampleTranslationsPreference: BooleanPreference,
    private val analyticsHelper: AnalyticsTracker,
    private val remoteConfig: RemoteConfig,
    private val billingManager: BillingManager,
    private val lessonUseCase: LessonUseCase
) : SubscriptionPresenter() {

    private lateinit var lesson: Lesson
    var currentIndex: Int = 0
        private set
    var ownLessons: List<Lesson> = emptyList()
        private set

    val wordsLiveData = EventLiveData<WordsInfo>()
    val selectedWordLiveData = EventLiveData<Word>()
    val stateLiveData = EventLiveData<BaseTrainEvent>()

    /**
     * The preference is read once, on the first access of isProVersion, and that value is kept for
     * the life of this object.
     */
    private val isProLazy = lazy {
        exampleTranslationsPreference.value
    }

    val repeatsPerWord: Int
        get() = wordProgressRepeatsPreference.value

    val isProVersion: Boolean
        get() = isProLazy.value

    val hasWords: Boolean
        get() = ownLessons.isNotEmpty()

    /** The same as hasWords, in the form the cards' actions ask it (CardActions.hasWords). */
    fun hasWords(): Boolean = hasWords

    /**
     * The remote config value is read again on every access, not cached.
     */
    val emailAddress: String
        get() = remoteConfig.getString("email_address")

    /**
     * Chains three loads: the first pro-status emission (firstOrError fails if the stream
     * completes empty), the lesson paired with that flag, then the lesson's words, with getLessons
     * called once the words arrive. this.lesson is set before the load starts, so deleteWord uses
     * the lesson passed here.
     */
    fun loadLesson(lesson: Lesson, selectedWordId: Int?) {
        this.lesson = lesson
        analyticsHelper.sendReviewShown()
        var single = billingManager
            .observeProStatus()
            .firstOrError()
            .flatMap {
                baseTrainUseCase.loadLessonOnce(lesson).map(LessonProPairFunction(it))
            }
            .flatMap { pair: ResourcePair<Lesson, Boolean> ->
                val lesson = pair.first
                val isPro = pair.second
                baseTrainUseCase.loadLessonWords(lesson).map {
                    CardReviewDetailsResult(
                        lesson,
                        isPro,
                        it,
                        baseTrainUseCase.getLessons()
                    )
                }
            }
        subscribeSingle(single, object : ResultSingleObserver<CardReviewDetailsResult>() {
            override fun onSuccess(result: CardReviewDetailsResult) {
                // An empty result publishes nothing: no words, no promo, and ownLessons keeps its
                // old value.
                if (result.words.isNotEmpty()) {
                    val selectedItem =
                        if (selectedWordId != null) {
                            // indexOf gives -1 when no card has that id; with card ids [5, 9, 12]
                            // and selectedWordId 9, i is 1.
                            val i: Int = result.words.map { it.word.id }.indexOf(selectedWordId)
                            SelectionHelper.resolveIndex(i, currentIndex)
                        } else null

                    wordsLiveData.value = WordsInfo(
                        result.words.toMutableList(),
                        selectedItem
                    )

                    // The promo event is only sent to non-pro users, and only once per successful
                    // load.
                    if (!result.isProVersion) {
                        stateLiveData.value = BaseTrainEvent.ProPromo
                    }
                    // The lesson list from getLessons, not the cards; hasWords checks this list.
                    this@CardReviewViewModel.ownLessons = result.ownLessons
                }
            }
        })
    }

    /**
     * position is 1-based: index 2 of 5 cards sends WordSelected(position = 3, total = 5). A
     * non-negative index must lie inside the list, or get throws.
     */
    fun selectWord(index: Int) {
        // -1 means no item is selected
        if (index == -1) return

        // With no list loaded, the selected word is not published, but currentIndex and the event
        // are still updated.
        wordsLiveData.value?.words?.get(index)?.word?.also {
            selectedWordLiveData.value = it
        }
        currentIndex = index
        stateLiveData.value =
            BaseTrainEvent.WordSelected(
                position = index + 1,
                total = wordsLiveData.value?.words?.size ?: 0,
                lessonType = LessonType.WORD_NEW
            )
    }

    fun enableWord(word: Word) {
        // Only the use-case call runs; the displayed cards are left as they are.
        val single = Completable.fromAction {
            baseTrainUseCase.removeWord(word.id)
        }
        subscribeCompletable(single, SilentBooleanObserver())
    }

    fun disableWord(word: Word) {
        val single = Completable.fromAction {
            baseTrainUseCase.resetWords(listOf(word.id))
        }
        subscribeCompletable(single, object : DisposableObserver2<Boolean>() {
            override fun onStarted() {}

            override fun onComplete() {
                // The !! throws if no list was ever published. The same list is patched in place,
                // then wrapped in a new WordsInfo so observers receive a fresh event.
                val words = wordsLiveData.value!!.words
                // The card takes the passed word with progress set to repeatsPerWord, replacing
                // the word the card held.
                words[currentIndex] = words[currentIndex].copy(word = word.copy(progress = repeatsPerWord))
                wordsLiveData.value = WordsInfo(words, currentIndex)
            }

            override fun onError(e: Throwable) {}
        })
    }

    fun hideWord(word: Word) {
        val single = Completable.fromAction {
            baseTrainUseCase.removeWords(listOf(word.id))
        }
        subscribeCompletable(single, object : DisposableObserver2<Boolean>() {
            override fun onStarted() {}

            override fun onComplete() {
                val words = wordsLiveData.value!!.words
                // Same in-place patch as disableWord, but progress is reset to 0.
                words[currentIndex] = words[currentIndex].copy(word = word.copy(progress = 0))
                wordsLiveData.value = WordsInfo(words, currentIndex)
            }

            override fun onError(e: Throwable) {}
        })
    }

    fun observeProStatus() {
        // Unlike loadLesson, this keeps listening, and every pro-status emission maps to ProUser
        // or FreeUser.
        subscribeObservableDetached(billingManager.observeProStatus(), object : DisposableObserver2<Boolean>() {
            override fun onStarted() {}

            override fun onComplete() {}

            override fun onError(e: Throwable) {}

            override fun onNext(t: Boolean) {
                stateLiveData.value = if (t) BaseTrainEvent.ProUser else BaseTrainEvent.FreeUser
            }
        })
    }

    fun setWordChecked(word: Word, isChecked: Boolean) {
        val single = Completable.fromAction {
            baseTrainUseCase.setWordsAdded(listOf(word.id), isChecked)
        }
        subscribeCompletable(single, object : DisposableObserver2<Boolean>() {
            override fun onStarted() {}

            override fun onComplete() {
                val words = wordsLiveData.value!!.words
                // Keeps the passed word and records the new checked state on the card.
                words[currentIndex] = words[currentIndex].copy(word = word, isAdded = isChecked)
                wordsLiveData.value = WordsInfo(words, currentIndex)
            }

            override fun onError(e: Throwable) {}
        })
    }

    fun moveWordToLesson(word: Word, lessonId: Int) {
        var single = Completable.fromAction {
            lessonUseCase.addWordToLesson(word, lessonId)
        }

        subscribeCompletable(single, SilentObserver())
    }

    fun deleteWord(word: Word) {
        // The index is captured before the async call, so a selectWord during the call doesn't
        // change which card is removed.
        val index = currentIndex
        var single = Completable.fromAction {
            // The lesson is passed only when isOwn is true; false or null sends null. Throws if
            // loadLesson was never called, since lesson is lateinit.
            baseTrainUseCase.moveWordsToLesson(listOf(word.id), lesson.takeIf { it.isOwn == true })
        }

        subscribeCompletable(single, object : DisposableObserver2<Boolean>() {
            override fun onStarted() {}

            override fun onComplete() {
                val list = wordsLiveData.value!!.words
                list.removeAt(index)

                // When the last card goes, only NoWords is sent and the emptied list is not
                // republished. Otherwise it is republished with no current item.
                if (list.isEmpty()) {
                    stateLiveData.value = BaseTrainEvent.NoWords
                } else {
                    wordsLiveData.value = WordsInfo(list)
                    stateLiveData.value = BaseTrainEvent.WordRemoved
                }
            }

            override fun onError(e: Throwable) {}
        })
    }

    fun trackEvent(name: String) {
        analyticsHelper.sendFeedback(false, name)
    }

    /**
     * Bundles everything loadLesson's observer needs into a single value from the Single chain.
     */
    data class CardReviewDetailsResult(
        val lesson: Lesson,
        val isProVersion: Boolean,
        val words: List<LessonItem2>,
        val ownLessons: List<Lesson>
    )

    /**
     * Ignores completion and every error, so failed calls go unreported.
     */
    class SilentObserver : DisposableObserver2<Boolean>() {
        override fun onStarted() {}

        override fun onComplete() {}

        override fun onError(e: Throwable) {}
    }

    class SilentBooleanObserver : DisposableObserver2<Boolean>() {
        override fun onStarted() {}

        override fun onComplete() {}

        override fun onError(e: Throwable) {}
    }

    /**
     * currentItem is null when no particular card is to be shown as selected.
     */
    data class WordsInfo(val words: MutableList<LessonItem2>, val currentItem: Int? = null)

    /**
     * Pairs each lesson with the pro flag fixed when this function was built.
     */
    class LessonProPairFunction(val isPro: Boolean) : Function<Lesson, ResourcePair<Lesson, Boolean>> {
        override fun apply(t: Lesson): ResourcePair<Lesson, Boolean> {
            return ResourcePair(t, isPro)
        }
    }
}
