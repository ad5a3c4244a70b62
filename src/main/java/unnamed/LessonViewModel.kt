/*
 * Runs a brainstorming lesson screen. Its public methods push events into the trainer's events
 * subject, and startLesson subscribes to the trainer's output, turning each WordActionState into a
 * ScreenEvent on lessonEvents. Two ActionHandlers receive the words shown, and their result
 * callbacks post one-off tips. Settings are read lazily from preferences and cached. The lesson
 * timer and progress are stored through the user progress repository.
 */
package unnamed

import unnamed.WordListItem as CardWordItem
import androidx.lifecycle.MutableLiveData
import com.torroro.words.R
import com.torroro.words.domain.model.LessonType

class LessonViewModel(
    private val userProgressRepository: UserProgressRepository,
    private var exampleTranslationsPreference: BooleanPreference,
    private var showEnoughAndStartPreference: BooleanPreference,
    private val wordProgressRepeatsPreference: IntPreference,
    private val autoNavigateToNextPreference: BooleanPreference,
    private val vibrateEffectEnabledPreference: BooleanPreference,
    private val analyticsHelper: AnalyticsTracker,
    private val billingManager: BillingManager,
    private val trainUseCase: BrainStormingTrainer,
    private val suggestionNewWord: ActionHandler,
    private val suggestionRepeatWord: ActionHandler
) : SubscriptionPresenter() {

    /**
     * Each setting is read from its preference on first access and kept for the life of the view
     * model, so a preference changed afterwards is not seen here.
     */
    private val exampleTranslationsLazy = lazy { exampleTranslationsPreference.value }
    private val showEnoughAndStartLazy = lazy { showEnoughAndStartPreference.value }
    private val wordProgressRepeatsLazy = lazy { wordProgressRepeatsPreference.value }
    private val autoNavigateLazy = lazy { autoNavigateToNextPreference.value }
    private val vibrateEnabledLazy = lazy { vibrateEffectEnabledPreference.value }

    val lessonEvents = MutableLiveData<ScreenEvent>()
    /**
     * Set in startLesson before the subscription starts, so the observer's callbacks always find
     * it set.
     */
    private lateinit var lessonFinishedParams: LessonParams
    val isAutoNavigate: Boolean
        get() = autoNavigateLazy.value

    init {
        observeNewWordTips()
    }

    fun emitSkipEvent() {
        trainUseCase.events.onNext(TrainEvent.Skip)
    }

    fun emitRevealEvent() {
        trainUseCase.events.onNext(TrainEvent.Reveal)
    }

    /**
     * Returns the stored lesson timer in milliseconds rather than any other id.
     */
    val progressId: Long
        get() = userProgressRepository.lessonTimerMillis

    val isShowEnoughAndStart: Boolean
        get() = showEnoughAndStartLazy.value

    val isExampleTranslations: Boolean
        get() = exampleTranslationsLazy.value

    val isVibrateEnabled: Boolean
        get() = vibrateEnabledLazy.value

    val wordProgressRepeats: Int
        get() = wordProgressRepeatsLazy.value

    fun startLesson(groupId: Int?, isFromShelf: Boolean) {
        lessonFinishedParams = LessonParams(LessonType.BRAINSTORMING, groupId)
        analyticsHelper.sendTrainShown(LessonType.BRAINSTORMING)
        // Each pro-status emission first waits for updatePrefs(true) to complete and then passes
        // the status on. switchMap drops the running training stream and starts a new one with
        // that status, so a change in pro status restarts the training.
        subscribeObservable(billingManager.observeProStatus()
            .flatMapSingle { userProgressRepository.updatePrefs(true).toSingleDefault(it) }
            .switchMap { isPro ->
                trainUseCase.startTraining(isPro, groupId, isFromShelf)
            }, object : BaseObserver<Any>() {
            override fun onSubscribed() {
            }

            override fun onNext(t: Any) {
                val action = t as WordActionState
                // Every state is fed back into the trainer's states subject before the screen
                // event is chosen.
                trainUseCase.states.onNext(action.state)
                when (action) {
                    is WordActionState.WordClicked -> {
                        lessonEvents.setValue(ScreenEvent.WordLoadedFirstTime(action.word))
                        suggestionNewWord.submit(action.word)
                        suggestionRepeatWord.submit(action.word)
                    }
                    is WordActionState.WordLongPressed -> {
                        // Passes the current position and the word count, for example position 3
                        // of 10 words.
                        lessonEvents.setValue(ScreenEvent.NavigateToNextItem(action.word, action.state.position, action.state.words.size))
                        suggestionRepeatWord.submit(action.word)
                    }
                    is WordActionState.StartedState,
                    is WordActionState.FinishedState -> {
                        // Started and finished states both copy the counts and open the finish
                        // screen.
                        lessonFinishedParams.learnedCount = action.state.learnedCount
                        lessonFinishedParams.repeatedCount = action.state.repeatedCount
                        lessonFinishedParams.skippedCount = action.state.skippedCount
                        // The result screen lists the words by their ids: the new words taken to learn, the repeated ones.
                        lessonFinishedParams.newWrongIds.addAll(action.state.newWordsIds)
                        lessonFinishedParams.repeatIds.addAll(action.state.repeatedWords)
                        lessonEvents.setValue(ScreenEvent.NavigateToFinishLessonScreen(lessonFinishedParams))
                    }
                    is WordActionState.IdleState -> lessonEvents.setValue(ScreenEvent.Idle.instance)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }

    private fun observeNewWordTips() {
        suggestionNewWord.setResultCallback {
            // Only new words post the two tips. The handler is stopped first, and it is started
            // again only in onCleared.
            if ((it as CardWordItem.LessonCardItem).word.isNew) {
                suggestionNewWord.stop()
                lessonEvents.setValue(ScreenEvent.ShowTips(listOf(
                    TipsInfo(
                        TipType.NEW_WORD_APPEARED_ADD_TO_LEARN, UiText.Resources(R.string.tips_new_word_appeared_title), UiText.Resources(R.string.tips_new_word_appeared_description)
                    ),
                    TipsInfo(
                        TipType.NEW_WORD_APPEARED_SKIP_IT, UiText.Resources(R.string.tips_new_word_appeared_title_skip), UiText.Resources(R.string.tips_new_word_appeared_description_skip)
                    )
                )))
            }
        }
        suggestionRepeatWord.setResultCallback {
            // The repeat tip needs a word that is not new, in a BRAINSTORMING lesson.
            val shouldShowTip = (it as CardWordItem.LessonCardItem).word.isNew.not() && it.lessonType == LessonType.BRAINSTORMING
            if (shouldShowTip) {
                suggestionRepeatWord.stop()
                lessonEvents.setValue(ScreenEvent.ShowTips(listOf(
                    TipsInfo(
                        TipType.OLD_WORD_APPEARED_SKIP_IT, UiText.Resources(R.string.tips_repeat_word_appeared_title_skip), UiText.Resources(R.string.tips_repeat_word_appeared_description_skip)
                    )
                )))
            }
        }
    }

    fun emitLessonStateOff() {
        trainUseCase.events.onNext(TrainEvent.LessonState(false))
    }

    fun emitNextEvent() {
        trainUseCase.events.onNext(TrainEvent.Next)
    }

    fun emitLessonStateOn() {
        trainUseCase.events.onNext(TrainEvent.LessonState(true))
    }

    /**
     * Stores the timer value, then runs the reset-and-update completable.
     */
    fun updateProgress(l: Long) {
        userProgressRepository.setLessonTimer(l)
        subscribeCompletable(userProgressRepository.resetLessonTimerAndUpdate(), ProgressObserver())
    }

    /**
     * Every callback is empty, so both the completion and any error of the progress update are
     * ignored.
     */
    class ProgressObserver : BaseObserver<Boolean>() {

        override fun onSubscribed() {
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }

    fun emitShowHintEvent() {
        trainUseCase.events.onNext(TrainEvent.ShowHint)
    }

    /**
     * Restarts both tip handlers, which the tip callbacks may have stopped during the lesson.
     */
    override fun onCleared() {
        super.onCleared()
        suggestionNewWord.start()
        suggestionRepeatWord.start()
    }

    fun emitAnswerEvent() {
        trainUseCase.events.onNext(TrainEvent.Answer)
    }

    // What BrainStormingFragment calls, on the trainer's own events.
    val cardMode: Int
        get() = 0

    /**
     * Uses the cached example translations setting.
     */
    val isExtraInfoEnabled: Boolean
        get() = isExampleTranslations

    /**
     * These methods push BrainStormingEvent values into the same events subject that the
     * TrainEvent methods above use.
     */
    fun onTrainClicked() {
        trainUseCase.events.onNext(BrainStormingEvent.NewWord)
    }

    fun onSkipClicked() {
        trainUseCase.events.onNext(BrainStormingEvent.KnownWord)
    }

    fun onAnswerCorrect() {
        trainUseCase.events.onNext(BrainStormingEvent.NoAction(true))
    }

    fun onAnswerWrong() {
        trainUseCase.events.onNext(BrainStormingEvent.NoAction(false))
    }

    fun navigateNext() {
        trainUseCase.events.onNext(BrainStormingEvent.CurrentWordRequest)
    }

    fun finishLesson() {
        trainUseCase.events.onNext(BrainStormingEvent.Finish)
    }

    /**
     * Unlike updateProgress, this only stores the time and runs no update.
     */
    fun onTimerTick(time: Long) {
        userProgressRepository.setLessonTimer(time)
    }

    /**
     * Same effect as emitShowHintEvent.
     */
    fun onControllerAction() {
        emitShowHintEvent()
    }
}
