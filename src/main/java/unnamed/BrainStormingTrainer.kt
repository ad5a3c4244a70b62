/*
 * Runs a word-training lesson as a reactive loop: each incoming event is paired with the one
 * mutable TrainSession held in the state subject and turned into a single WordActionState.
 * startTraining must run first, since it builds the GeneratorSettings that the handlers read with
 * !! and seeds the session. Loading fills the session's cache of lesson cards from the repository.
 * Answers move words between that cache and the words-for-train list, and a low cache triggers
 * another load or a rebuild from words already trained. Progress is written back per word, at once
 * for known or new words or in bulk when a lesson ends.
 */
package unnamed

import com.torroro.words.domain.model.LessonType
import com.torroro.words.domain.model.word.ProgressStatus
import com.torroro.words.domain.model.word.Word
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import unnamed.WordLessonRepository as WordRepository
import unnamed.WordListItem.LessonCardItem

class BrainStormingTrainer(
        private val wordRepository: WordRepository,
        private val wordProgressRepeatsPreference: IntPreference,
        private val maxNewWordsPerDayPreference: IntPreference,
        private val maxNewWordsPerDayTrialPreference: IntPreference,
        private val newWordsPerDayPreference: IntPreference,
        private val newWordsPerDayTrialPreference: IntPreference,
        private val maxWordVariantsPreference: IntPreference,
        private val decrementProgressPreference: BooleanPreference,
        private var showEnoughAndStartPreference: BooleanPreference,
        private val lessonTypesStorage: LessonTypeRepository
) {

    private val eventsSubject = PublishSubject.create<BrainStormingEvent>()
    private val stateSubject = BehaviorSubject.create<TrainSession>()
    /**
     * Read once at construction, so a later change to the preference is not seen; every progress
     * comparison and repository update below uses this snapshot.
     */
    private val progressRepeats = wordProgressRepeatsPreference.value
    /**
     * Null until startTraining runs; any handler reached before that throws NullPointerException
     * on its !! access.
     */
    private var generatorSettings: GeneratorSettings? = null

    fun getEvents() = eventsSubject
    fun getStates() = stateSubject

    /**
     * Only a new word is saved and counted against the new-word allowance; a word already in
     * progress is just marked correct. If the trained list has reached the lesson size (for
     * example 5 of 5), the cards are rebuilt from those words. If the cache holds fewer cards than
     * the lesson size, more words are loaded. Otherwise the current word stays shown.
     */
    private fun handleNewWord(state: TrainSession): Single<WordActionState> {
        return Single.fromCallable {
            if (state.currentWord.word.isNew()) {
                wordRepository.updateWordState(state.currentWord.word, true, progressRepeats)
                generatorSettings!!.advance()
                generatorSettings!!.consumeNewWords(1)
            }
            state.markCurrentWordCorrect()
            state
        }.flatMap<WordActionState> {
            when {
                it.wordsForTrain.size == generatorSettings!!.lessonSize() -> {
                    restartLesson(it)
                    WordActionState.WordLongPressed(it, it.currentWord).toSingle()
                }
                it.cachedWords.size < generatorSettings!!.lessonSize() -> {
                    loadNextWords(it)
                }
                else -> {
                    WordActionState.WordLongPressed(it, it.currentWord).toSingle()
                }
            }
        }
    }

    /**
     * The trained words are shuffled again for each lesson type, so every type presents them in
     * its own order, and variants are capped at 5 whatever maxVariants returns; the total count is
     * set to the number of cards built in this call.
     */
    private fun generateLessonItems(state: TrainSession, list: List<LessonType>) {
        val items = arrayListOf<LessonCardItem>()
        list.forEach { type ->
            val word = state.wordsForTrain.shuffled().map { it.wordItem }
            val maxWords = generatorSettings!!.maxVariants().coerceAtMost(5)
            val buildItems = WordVariantsTransformer.buildItems(type, word, state.wordVariants, maxWords)
            items.addAll(buildItems)
        }

        state.addCachedWords(items)
        state.setTotalCount(items.size)
    }

    private fun presentCurrentWord(state: TrainSession): Single<WordActionState> {
        return Single.fromCallable<WordActionState> {
            restartLesson(state)
            WordActionState.WordLongPressed(state, state.currentWord)
        }
    }

    /**
     * clearWords runs before generation; the lesson types used are the ones the Start event stored
     * on the session.
     */
    private fun restartLesson(state: TrainSession) {
        state.clearWords()
        generateLessonItems(state, state.availableLessonTypes)
    }

    private fun handleEvent(event: BrainStormingEvent, state: TrainSession): Single<WordActionState> {
        return when (event) {
            is BrainStormingEvent.NewWord -> {
                handleNewWord(state)
            }
            is BrainStormingEvent.Start -> {
                // A NoItem from loadWords, which it yields when isCachedWordsEmpty() is false,
                // becomes a click on the first cached card; first() throws if the cache is in fact
                // empty.
                lessonTypesStorage.availableLessonTypes
                        .flatMap {
                            state.setAvailableLessonTypes(it)
                            loadWords(state)
                        }.map {
                            when (it) {
                                is WordActionState.NoItem -> WordActionState.WordClicked(it.state, it.state.cachedWords.first())
                                else -> it
                            }
                        }
            }
            is BrainStormingEvent.KnownWord -> {
                handleKnownWord(state)
            }
            is BrainStormingEvent.Restart -> {
                presentCurrentWord(state)
            }
            is BrainStormingEvent.CurrentWordRequest -> {
                // Touches no repository: the head of the cache is shown again, or the lesson
                // reports finished when no card is left.
                state.cachedWords.firstOrNull()?.let {
                    WordActionState.WordLongPressed(state, it).toSingle()
                } ?: WordActionState.FinishedState(state).toSingle()
            }
            is BrainStormingEvent.NoAction -> {
                handleNoAction(state, event.isKnown)
            }
            is BrainStormingEvent.Finish -> {
                finishLesson(state)
            }
            else -> {
                WordActionState.NoItem(state).toSingle()
            }
        }
    }

    private fun loadWordBatch(state: TrainSession): Single<List<Word>> {
        // A negative batch size from the settings is raised to 0; the session's word ids and
        // new-word ids go along with the query.
        val batchSize = generatorSettings!!.batchSize().coerceAtLeast(0)

        return wordRepository.observeWordsForExclusion(batchSize, state.wordIds, state.newWordIds)
    }

    private fun loadWords(state: TrainSession): Single<WordActionState> {
        val allIds = state.wordIds
        // Only the last 20 ids are sent: with 35 ids this takes ids 16 to 35, with 8 ids all 8.
        val currentLessonIds = allIds.takeLast(20.coerceAtMost(allIds.size))

        val modeTransform = wordRepository.observeWordsFiltered(
                lessonIds = currentLessonIds,
                repeats = progressRepeats,
                shuffle = state.isShuffled,
                newWordIds = state.newWordIds)
                .flatMap { notNewWords ->
                    // Too few words to repeat: top them up with a fresh batch
                    val requiredWordCount = 5
                    val newWordCount = notNewWords.count()
                    // With 3 filtered words a batch is fetched and appended after them; with 5 or
                    // more, no batch query is made.
                    val wordBatch = loadWordBatch(state).takeIf { newWordCount < requiredWordCount }

                    if (wordBatch != null) {
                        wordBatch.map {
                            listOf(notNewWords, it).flatten()
                        }
                    } else {
                        notNewWords.toSingle()
                    }
                }
                .compose(WordVariantsTransformer(LessonType.BRAINSTORMING, generatorSettings!!.maxVariants(), state.wordVariants))
                .map {
                    state.addCachedWords(it)
                    state
                }
                .flatMap {
                    // Variants are loaded once, when none are held and a card exists; the start id
                    // is raised to at least 100, so id 42 loads from 100 and id 250 from 250.
                    if (it.wordVariants.isEmpty() && it.cachedWords.isNotEmpty()) {
                        val fromId = it.cachedWords.first().word.id.coerceAtLeast(100)
                        wordRepository.loadWordsFromId(fromId).map { words ->
                            it.setWordVariants(words)
                            it
                        }
                    } else {
                        it.toSingle()
                    }
                }
                .flatMap<WordActionState> {
                    (if (it.isCachedWordsEmpty()) WordActionState.StartedState(it) else WordActionState.NoItem(it)).toSingle()
                }
        return modeTransform
    }

    /**
     * Nothing cached and nothing trained ends the lesson; an empty cache with trained words
     * rebuilds cards from those words.
     */
    private fun loadNextWords(state: TrainSession): Single<WordActionState> {
        val modeTransform = loadWords(state)
                .map<WordActionState> {
                    when {
                        it.state.cachedWords.isEmpty() && it.state.wordsForTrain.isEmpty() -> {
                            WordActionState.FinishedState(it.state)
                        }
                        it.state.cachedWords.isEmpty() -> {
                            restartLesson(it.state)
                            WordActionState.WordLongPressed(it.state, it.state.currentWord)
                        }
                        else -> WordActionState.WordLongPressed(it.state, it.state.currentWord)
                    }
                }
        return modeTransform
    }

    /**
     * A new word is saved with the flag false rather than true and leaves the new-word allowance
     * alone; a word in progress gains one step and takes its next review time and status from
     * ProgressStatus.
     */
    private fun handleKnownWord(state: TrainSession): Single<WordActionState> {
        return Single.fromCallable {
            val word = state.currentWord.word

            if (word.isNew()) {
                wordRepository.updateWordState(word, false, progressRepeats)
            } else {
                val (updatedAt, status) = ProgressStatus.getNextUpdateTimeAndStatus(word.currentStatus)
                val before = word.progress
                val newProgress = word.progress + 1
                val updateWord = word.copy(
                        progress = newProgress,
                        nextUpdateTime = updatedAt,
                        currentStatus = status
                )

                // Set when progress sits at the repeat count before or after the step: with
                // progressRepeats 3, going 2 to 3 or 3 to 4 sets it, 4 to 5 does not.
                val progressSatisfied = before == progressRepeats || newProgress == progressRepeats
                wordRepository.updateWordProgress(updateWord, progressRepeats, progressSatisfied)
            }
            state.markCurrentWordSkipped()
            state
        }.flatMap<WordActionState> {
            // Unlike handleNewWord, this never rebuilds the lesson; it only loads more when the
            // cache falls below the lesson size.
            if (it.cachedWords.size < generatorSettings!!.lessonSize()) {
                loadNextWords(it)
            } else {
                WordActionState.WordLongPressed(it, it.currentWord).toSingle()
            }
        }
    }

    fun startTraining(isTrial: Boolean, courseId: Int?, isShuffled: Boolean): Observable<WordActionState> {
        generatorSettings = GeneratorSettings.create(
                isTrial,
                maxNewWordsPerDayPreference,
                maxNewWordsPerDayTrialPreference,
                newWordsPerDayPreference,
                newWordsPerDayTrialPreference,
                maxWordVariantsPreference,
                showEnoughAndStartPreference
        )
        // Pushed before subscribing; the state subject replays it, so withLatestFrom already has a
        // session for the initial Start event, and each later event gets this same object.
        stateSubject.onNext(TrainSession(courseId, isShuffled, isTrial))
        // Handlers run on the io scheduler, and flatMapSingle does not wait for one handler's
        // Single to finish before starting the next.
        return eventsSubject
                .startWith(BrainStormingEvent.Start)
                .observeOn(Schedulers.io())
                .withLatestFrom(stateSubject, BiFunction<BrainStormingEvent, TrainSession, Pair<BrainStormingEvent, TrainSession>>(::Pair))
                .flatMapSingle { (event, state) ->
                    handleEvent(event, state)
                }
    }

    private fun finishLesson(state: TrainSession): Single<WordActionState> {
        return Single.fromCallable<WordActionState> {
            val decrement = decrementProgressPreference.value
            for (item in state.uncachedWordsForTrain) {
                val word = item.word
                val wrongAnswers = item.wrongAnswers
                val constructorWrongAnswers = item.constructorWrongAnswers
                // Any ordinary wrong answer outranks the constructor count, which matters only
                // above 1. With decrement on, progress 4 with one wrong answer becomes 3; with it
                // off it stays 4; with no wrong answers and one constructor mistake it becomes 5.
                val newProgress = when {
                    wrongAnswers > 0 && decrement -> word.progress - 1
                    wrongAnswers > 0 && decrement.not() -> word.progress
                    constructorWrongAnswers > 1 && decrement.not() -> word.progress
                    constructorWrongAnswers > 1 && decrement -> word.progress - 1
                    else -> word.progress + 1
                }
                // Progress 0 with a decrement gives -1, raised back to 0.
                val clamp = newProgress.coerceAtLeast(0)

                val (updatedAt, status) = ProgressStatus.getNextUpdateTimeAndStatus(word.currentStatus)

                val before = word.progress
                val updateWord = word.copy(
                        progress = clamp,
                        nextUpdateTime = updatedAt,
                        currentStatus = status
                )
                // before is the stored progress, so the flag is also set when a word drops away
                // from the repeat count, e.g. 3 to 2 with progressRepeats 3.
                val progressSatisfied = before == progressRepeats || clamp == progressRepeats
                wordRepository.updateWordProgress(updateWord, progressRepeats, progressSatisfied)
            }
            WordActionState.IdleState(state)
        }
    }

    /**
     * A word not known gets cards rebuilt for its own lesson type appended to the cache, so it
     * comes up again this round.
     */
    private fun handleNoAction(state: TrainSession, isKnown: Boolean): Single<WordActionState> {
        return Single.fromCallable<WordActionState> {
            if (!isKnown) {
                val buildItems = WordVariantsTransformer.buildItems(
                        state.currentWord.lessonType,
                        listOf(state.currentWord.word),
                        state.wordVariants,
                        generatorSettings!!.maxVariants().coerceAtMost(5)
                )
                state.addCachedWords(buildItems)
            }
            state.completeCurrentWord(isKnown)

            // Using up the last card closes the lesson with the same progress rule as
            // finishLesson, applied to wordsForTrain instead of uncachedWordsForTrain.
            if (state.cachedWords.isEmpty()) {
                val decrement = decrementProgressPreference.value
                for (item in state.wordsForTrain) {
                    val word = item.word
                    val wrongAnswers = item.wrongAnswers
                    val constructorWrongAnswers = item.constructorWrongAnswers
                    val newProgress = when {
                        wrongAnswers > 0 && decrement -> word.progress - 1
                        wrongAnswers > 0 && decrement.not() -> word.progress
                        constructorWrongAnswers > 1 && decrement.not() -> word.progress
                        constructorWrongAnswers > 1 && decrement -> word.progress - 1
                        else -> word.progress + 1
                    }
                    val clamp = newProgress.coerceAtLeast(0)

                    val (updatedAt, status) = ProgressStatus.getNextUpdateTimeAndStatus(word.currentStatus)

                    val before = word.progress
                    val updateWord = word.copy(
                            progress = clamp,
                            nextUpdateTime = updatedAt,
                            currentStatus = status
                    )
                    val progressSatisfied = before == progressRepeats || clamp == progressRepeats
                    wordRepository.updateWordProgress(updateWord, progressRepeats, progressSatisfied)
                }
            }
            // NoItem is returned whether or not progress was written.
            WordActionState.NoItem(state)
        }
    }
}
