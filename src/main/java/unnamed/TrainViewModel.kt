/*
 * Runs one training lesson and turns its progress into events on the state LiveData. startLesson
 * follows the purchase-status stream, refreshes prefs on each value and switches into the use
 * case's session stream, mapping each WordsLoadState to a loading, words, result or finish event.
 * The screen calls showItemAt for each card and submitAnswer for the shown card, which records the
 * word id and saves progress; handleIndexPassed then decides whether the lesson ends. startLesson
 * must come first, because lessonType and lessonFinishedParams are lateinit and are read by the
 * other methods and the tip callbacks.
 */
package unnamed

import unnamed.BaseTrainEvent as TutorialEvents
import unnamed.UserProgressRepository as ConfigRepository
import unnamed.AnalyticsTracker as AnalyticsHelper
import unnamed.TipsInfo as TutorialItem
import unnamed.TipType as TutorialStep
import unnamed.UiText as LessonNameText
import androidx.lifecycle.MutableLiveData
import com.torroro.words.R
import com.torroro.words.domain.model.LessonType
import com.torroro.words.domain.model.isYesNoType
import com.torroro.words.domain.model.word.Word
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean

class TrainViewModel(
    private val baseTrainUseCase: TrainLessonGenerator,
    private val wordProgressRepeatsPreference: IntPreference,
    private val flashCardLessonReversedPreference: BooleanPreference,
    private val userProgressRepository: ConfigRepository,
    private val suggestionNewWord: ActionHandler,
    private val suggestionRepeatWord: ActionHandler,
    private val suggestionPronunciation: ActionHandler,
    private val vibrateEffectEnabledPreference: BooleanPreference,
    private val analyticsHelper: AnalyticsHelper,
    private val remoteConfig: RemoteConfig,
    private val billingManager: BillingManager,
    private val exampleTranslationsPreference: BooleanPreference
) : SubscriptionPresenter() {

    /**
     * It is assigned through value, which LiveData allows only on the main thread, so every
     * callback that sets it must run there.
     */
    val state: MutableLiveData<TutorialEvents> = MutableLiveData()
    /**
     * Only true is ever pushed, on the Empty, Loading and Retrying states; handleIndexPassed pairs
     * the current index with its latest value.
     */
    private val proSubject: Subject<Boolean> = BehaviorSubject.create()
    private var debugModeObservable2: Disposable? = null
    private lateinit var lessonType: LessonType
    /**
     * It is set once the session reports Empty, Loading or Retrying, and from then on showItemAt
     * stops asking the use case for more words.
     */
    private val lessonCompleted = AtomicBoolean(false)
    /**
     * This is the index last passed to showItemAt; submitAnswer and handleIndexPassed act on the
     * word at this position.
     */
    private var currentIndex = 0
    private lateinit var lessonFinishedParams: LessonParams
    /**
     * These four values are read at most once per view model, so preference changes made during
     * the lesson are not seen here, unlike isFlashCardReversed, which reads its preference on
     * every access.
     */
    private val vibrateEnabledLazy = lazy { vibrateEffectEnabledPreference.value }
    private val emailAddressLazy = lazy { remoteConfig.getString("email_address") }
    private val repeatsCountLazy = lazy { wordProgressRepeatsPreference.value }
    private val exampleTranslationsEnabledLazy = lazy { exampleTranslationsPreference.value }

    val isFlashCardReversed: Boolean
        get() = flashCardLessonReversedPreference.value
    val progressTimestamp: Long
        get() = userProgressRepository.lessonTimerMillis
    val emailAddress: String
        get() = emailAddressLazy.value
    val isExampleTranslationsEnabled: Boolean
        get() = exampleTranslationsEnabledLazy.value
    val isVibrateEnabled: Boolean
        get() = vibrateEnabledLazy.value
    val repeatsCount: Int
        get() = repeatsCountLazy.value

    init {
        subscribeSuggestions()
    }

    fun logEvent(name: String) {
        analyticsHelper.sendFeedback(false, name)
    }

    private fun recordWordResult(lessonWord: Word, result: Boolean) {
        // New words are split by result, while repeated words go to repeatIds whether the answer
        // was right or wrong. The same id can be appended more than once, which is why
        // handleIndexPassed counts distinct ids.
        val ids = if (lessonWord.isNew && result) {
            lessonFinishedParams.newCorrectIds
        } else if (lessonWord.isNew && !result) {
            lessonFinishedParams.newWrongIds
        } else {
            lessonFinishedParams.repeatIds
        }
        ids += lessonWord.id
    }

    fun startLesson(lessonType: LessonType, debugMode: Boolean, collectionId: Int?) {
        this.lessonType = lessonType
        lessonFinishedParams = LessonParams(lessonType, collectionId)
        analyticsHelper.sendTrainShown(lessonType)

        // Each purchase-status value first runs updatePrefs(true) and then passes the status on.
        // switchMap drops the running session and starts a new one from the latest status.
        val observable = billingManager.observeProStatus()
                .flatMapSingle { isPurchased ->
                    userProgressRepository.updatePrefs(true).andThen(Single.just(isPurchased))
                }.switchMap { isPurchased ->
                    createTrainItems(isPurchased, lessonType, debugMode, collectionId)
                }
        debugModeObservable2 = subscribeObservable(observable, object : Observer2<WordsLoadState>() {
                    override fun onStart() {
                        state.value = TutorialEvents.Loading(true)
                    }

                    override fun onNext(loadState: WordsLoadState) {
                        // Loading(false) is posted before the matching event, so the screen leaves
                        // its loading state before it gets words or a finish.
                        state.value = TutorialEvents.Loading(false)
                        when (loadState) {
                        is WordsLoadState.LoadedWordsFirstTime -> {
                            state.value = TutorialEvents.WordsLoaded(loadState.words)
                        }
                        is WordsLoadState.LoadedWordsMore -> {
                            state.value = TutorialEvents.MoreWordsLoaded(loadState.words)
                        }
                        is WordsLoadState.Empty, is WordsLoadState.Loading -> {
                            // Stopping further word requests here means showItemAt will not ask
                            // for more words near the end of the list.
                            proSubject.onNext(true)
                            lessonCompleted.set(true)
                        }
                        is WordsLoadState.Refreshing -> {
                            analyticsHelper.sendTrainFinished(lessonType, progressTimestamp)
                            state.value = TutorialEvents.LessonFinished(lessonFinishedParams)
                        }
                        is WordsLoadState.Idle -> {
                            analyticsHelper.sendTrainFinished(lessonType, progressTimestamp)
                            state.value = TutorialEvents.LessonFinished(lessonFinishedParams)
                        }
                        is WordsLoadState.Error -> {
                        }
                        is WordsLoadState.Success -> {
                            analyticsHelper.sendTrainFinished(lessonType, progressTimestamp)
                            // Unlike Refreshing and Idle, this state shows a result text instead
                            // of LessonFinished, and it does not touch lessonFinishedParams.
                            state.value = TutorialEvents.ShowResult(LessonNameText.Resources(R.string.lesson_finished_text_result_description_repeat), false)
                        }
                        is WordsLoadState.Retrying -> {
                            proSubject.onNext(true)
                            lessonCompleted.set(true)
                        }
                    }
                    }

                    override fun onError(e: Throwable) {
                        state.value = TutorialEvents.Loading(false)
                    }

                    override fun onComplete() {

                    }
                })
    }

    private fun createTrainItems(
        isPurchased: Boolean,
        lessonType: LessonType,
        debugMode: Boolean,
        collectionId: Int?
    ): Observable<WordsLoadState> {
        return baseTrainUseCase.startSession(lessonType, isPurchased, debugMode, collectionId)
    }

    private fun subscribeSuggestions() {

        // The callbacks below cast each submitted object to Word and stop their handler after the
        // first matching word, so each tip is shown once until onCleared starts the handlers
        // again.
        suggestionNewWord.setResultCallback { o ->
            val word = o as Word
            if (word.isNew) {
                suggestionNewWord.stop()

                state.value = TutorialEvents.TutorialEvent(listOf(TutorialItem(
                        TutorialStep.NEW_WORD_APPEARED_ADD_TO_LEARN,
                        LessonNameText.Resources(R.string.tips_new_word_appeared_title),
                        LessonNameText.Resources(R.string.tips_new_word_appeared_description)
                ), TutorialItem(
                        TutorialStep.NEW_WORD_APPEARED_SKIP_IT,
                        LessonNameText.Resources(R.string.tips_new_word_appeared_title_skip),
                        LessonNameText.Resources(R.string.tips_new_word_appeared_description_skip)
                )))
            }
        }
        suggestionRepeatWord.setResultCallback { o ->
            val word = o as Word
            // This callback and the pronunciation one read lessonType, so a word submitted by
            // showItemAt before startLesson would hit an uninitialized lateinit property.
            if (!word.isNew && lessonType.isYesNoType()) {
                suggestionRepeatWord.stop()
                state.value = TutorialEvents.TutorialEvent(listOf(TutorialItem(
                        TutorialStep.OLD_WORD_APPEARED_SKIP_IT,
                        LessonNameText.Resources(R.string.tips_repeat_word_appeared_title_skip),
                        LessonNameText.Resources(R.string.tips_repeat_word_appeared_description_skip)
                )))
            }
        }
        suggestionPronunciation.setResultCallback { o ->
            val word = o as Word
            if (!word.isNew && lessonType === LessonType.PRONUNCIATION) {
                suggestionPronunciation.stop()
                state.value = TutorialEvents.TutorialEvent(listOf(TutorialItem(
                        TutorialStep.PRONUNCIATION,
                        LessonNameText.Resources(R.string.tips_pronunciation_title),
                        LessonNameText.Resources(R.string.tips_pronunciation_description)
                )))
            }
        }
    }

    fun setWordChecked(word: Word, checked: Boolean) {
        // The use case call runs inside Completable.fromAction, and WordCheckedObserver does
        // nothing with the result or with errors.
        val completable = Completable.fromAction { baseTrainUseCase.setWordsAdded(listOf(word.id), checked) }
        subscribeCompletable(completable, WordCheckedObserver())
    }

    fun showItemAt(index: Int) {
        // An index at or past the end returns without an event. A negative index passes this check
        // and ends in the catch branch, which posts ItemNotFound.
        if (index >= baseTrainUseCase.lessonSize) {
            return
        }
        // The index is stored before the lookup, so even when the word is not found, a later
        // submitAnswer targets this index.
        currentIndex = index
        try {
            val item = baseTrainUseCase.getLessonWord(index)
            state.value = TutorialEvents.ShowItem(
                    item.word.isNew,
                    index,
                    baseTrainUseCase.lessonSize,
                    item.lessonType,
                    item.word.name
            )
            // Words are submitted for tips only after ShowItem has been posted.
            suggestionNewWord.submit(item.word)
            suggestionRepeatWord.submit(item.word)
            suggestionPronunciation.submit(item.word)
            // Yes/no types and WORD_FULL_NEW also get ShowWord, AUDIO_TRANSLATE gets
            // ShowAudioWord, and every other type gets only ShowItem.
            if (item.lessonType.isYesNoType() || item.lessonType === LessonType.WORD_FULL_NEW) {
                state.value = TutorialEvents.ShowWord(item.word.name,
                        item.word.id)
            } else if (item.lessonType === LessonType.AUDIO_TRANSLATE) {
                state.value = TutorialEvents.ShowAudioWord(index, item.word.name, item.word.id)
            }

            // Near the end of the loaded words, ask the use case for more
            if (index > baseTrainUseCase.lessonSize - 5 - 1 && !lessonCompleted.get()) {
                // With lessonSize 20, the condition is index > 14, so each of indexes 15 to 19
                // posts this action once it is shown.
                baseTrainUseCase.eventsSubject.onNext(WordAction.CancelAction.INSTANCE)
            }

        } catch (e: IndexOutOfBoundsException) {
            state.value = TutorialEvents.ItemNotFound
        }
    }

    fun markItemUnknown() {
        submitAnswer(false)
    }

    fun enableWord(word: Word) {
        val completable = Completable.fromAction {
                baseTrainUseCase.onEnableWord(word.id)
        }
        subscribeCompletable(completable, EnableWordObserver())
    }

    fun disableWord(word: Word) {
        val completable = Completable.fromAction {
            baseTrainUseCase.resetWords(listOf(word.id))
        }
        subscribeCompletable(completable, DisableWordObserver())
    }

    fun markItemKnown() {
        submitAnswer(true)
    }

    fun resetWordProgress(word: Word) {
        val completable = Completable.fromAction { baseTrainUseCase.removeWords(listOf(word.id)) }
        subscribeCompletable(completable, ResetWordObserver())
    }

    fun setFlashCardReversed(value: Boolean) {
        flashCardLessonReversedPreference.value = value
    }

    fun updateProgressTimestamp(timestamp: Long) {
        userProgressRepository.setLessonTimer(timestamp)
        // The new timer value is stored synchronously before the repository completable is
        // subscribed.
        subscribeCompletable(userProgressRepository.resetLessonTimerAndUpdate(), SetTimestampObserver())
    }

    fun onFinishSession() {
        // FinishRequested is posted first, and then the card at currentIndex is saved as an
        // unknown answer.
        state.value = TutorialEvents.FinishRequested
        markItemUnknown()
    }

    fun handleIndexPassed(lookupDefinition: Boolean = false) {
        // The field is copied into a local, so a later showItemAt call cannot change which index
        // this check uses.
        val currentIndex = currentIndex
        // withLatestFrom drops the value if proSubject has not emitted yet, but the just-source
        // still completes, so onComplete runs either way and the decision never reads the pair.
        val observable = Observable.just(currentIndex).withLatestFrom(proSubject) { integer, aBoolean -> Pair(integer, aBoolean) }
        subscribeObservableDetached(observable, object : Observer2<Pair<Int, Boolean>>() {
            override fun onStart() {

            }

            override fun onNext(integerBooleanPair: Pair<Int, Boolean>) {
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {
                // With lookupDefinition true, the lesson always closes with LessonClosed. With
                // false, LessonFinished is posted only on the last word, and otherwise nothing is
                // posted. Both branches report distinct counts of wrong new words and repeats.
                if (!lookupDefinition && baseTrainUseCase.isLastWord(currentIndex)) {
                    analyticsHelper.sendTrainFinished(lessonType, progressTimestamp,
                            lessonFinishedParams.newWrongIds.distinct().size, lessonFinishedParams.repeatIds.distinct().size)
                    state.value = TutorialEvents.LessonFinished(lessonFinishedParams)
                } else if (lookupDefinition) {
                    analyticsHelper.sendTrainFinished(lessonType, progressTimestamp,
                            lessonFinishedParams.newWrongIds.distinct().size, lessonFinishedParams.repeatIds.distinct().size)
                    state.value = TutorialEvents.LessonClosed
                }
            }
        })

    }

    fun submitAnswer(result: Boolean) {
        try {
            val lessonWord = baseTrainUseCase.getLessonWord(currentIndex)
            // The result is recorded locally before progress is saved, and nothing is recorded
            // when the index lookup throws.
            recordWordResult(lessonWord.word, result)
            subscribeSingle(baseTrainUseCase.updateWordProgress(
                    lessonWord.word,
                    result
            ), RepeatSaveObserver())

        } catch (e: IndexOutOfBoundsException) {
            state.value = TutorialEvents.ItemNotFound
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops the session stream started by startLesson; the three tip handlers
        // are then started again, since their callbacks may have stopped them.
        debugModeObservable2?.dispose()
        suggestionNewWord.start()
        suggestionRepeatWord.start()
        suggestionPronunciation.start()
    }

    /**
     * This observer and the ones below have empty callbacks, so saves and word updates run for
     * their side effects only, and their errors are dropped.
     */
    private class RepeatSaveObserver : ResultSingleObserver<Int>() {
        override fun onStart() {

        }

        override fun onError(e: Throwable) {

        }

        override fun onSuccess(result: Int) {
        }
    }

    private class DisableWordObserver : Observer2<Boolean>() {
        override fun onStart() {

        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    private class EnableWordObserver : Observer2<Boolean>() {
        override fun onStart() {

        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    private class ResetWordObserver : Observer2<Boolean>() {
        override fun onStart() {

        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    private class WordCheckedObserver : Observer2<Boolean>() {
        override fun onStart() {

        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    /**
     * This observer follows the timer reset, and like the others it neither reports failure nor
     * updates state.
     */
    private class SetTimestampObserver : Observer2<Boolean>() {
        override fun onStart() {

        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }
}
