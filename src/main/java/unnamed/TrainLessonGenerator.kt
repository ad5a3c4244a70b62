/*
 * Runs a training lesson as a reactive loop. startSession builds a fresh LessonWordBuffer and
 * GeneratorSettings, then turns each WordAction pushed into eventsSubject, starting with one
 * SkipAction, into a repository load on the io scheduler. Each resulting LoadResult is mapped by
 * the reducer against the buffer. updateWordProgress saves an answer and usually emits the next
 * action into the same subject, so answers feed back into loading. startSession must run first,
 * because trainState is lateinit and generatorState is dereferenced with !!.
 */
package unnamed

import com.torroro.words.domain.model.LessonType
import com.torroro.words.domain.model.isChoiceType
import com.torroro.words.domain.model.word.ProgressStatus
import com.torroro.words.domain.model.word.Word
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import unnamed.WordListItem.LessonCardItem as LessonWordItem
import unnamed.WordAction.AddWordAction
import unnamed.WordAction.CancelAction
import unnamed.WordAction.ConfirmAction
import unnamed.WordAction.SkipAction
import kotlin.random.Random

class TrainLessonGenerator(
        lessonRepository: LessonRepository,
        private val wordRepository: WordLessonRepository,
        wordProgressRepeatsPreference: IntPreference,
        val maxNewWordsPerDayPreference: IntPreference,
        val maxNewWordsPerDayTrialPreference: IntPreference,
        val newWordsPerDayPreference: IntPreference,
        val newWordsPerDayTrialPreference: IntPreference,
        val maxWordVariantsPreference: IntPreference,
        val decrementProgressPreference: BooleanPreference,
        var showEnoughAndStartPreference: BooleanPreference,
        private val reducer: TrainStateMapper
) : LessonWordManager(lessonRepository, wordRepository, wordProgressRepeatsPreference) {
    /**
     * Reading this before startSession throws UninitializedPropertyAccessException, and each new
     * session replaces it.
     */
    private lateinit var trainState: LessonWordBuffer
    private var generatorState: GeneratorSettings? = null
    /**
     * As a PublishSubject, it drops actions emitted while nobody subscribes to the stream returned
     * by startSession.
     */
    val eventsSubject = PublishSubject.create<WordAction>()
    private var reviewMode: Boolean = false
    /**
     * Read once at construction, so later preference changes do not affect this instance.
     */
    private val decrementProgress = decrementProgressPreference.get()
    private var lessonId: Int? = null

    val lessonSize: Int
        get() = trainState.totalAdded

    fun startSession(lessonType: LessonType,
                     firstRun: Boolean,
                     trialMode: Boolean,
                     sectionId: Int?): Observable<WordsLoadState> {
        trainState = LessonWordBuffer(lessonType)

        generatorState = GeneratorSettings.create(firstRun, maxNewWordsPerDayPreference, maxNewWordsPerDayTrialPreference,
                newWordsPerDayPreference, newWordsPerDayTrialPreference, maxWordVariantsPreference,
                showEnoughAndStartPreference)
        reviewMode = trialMode

        lessonId = sectionId

        // startWith triggers the first load on subscription. Because flatMapSingle merges,
        // overlapping loads reach the reducer in completion order.
        return eventsSubject.startWith(SkipAction.INSTANCE)
                .observeOn(Schedulers.io())
                .flatMapSingle { handleEvent(it, lessonType) }
                .map { reducer.map(it, trainState) }
    }

    fun updateWordProgress(word: Word, correctAnswer: Boolean): Single<Int> {
        // fromCallable defers the repository writes and emitted actions until the Single is
        // subscribed.
        return Single.fromCallable {
            // A new word answered correctly emits ConfirmAction, which loads one more new word. A
            // wrong answer marks the word added and re-queues it with isNew false. Both cases
            // return 0.
            if (word.isNew) {
                wordRepository.updateWordState(word, !correctAnswer, maxWordRepeats)
                eventsSubject.onNext(
                        if (correctAnswer) ConfirmAction.INSTANCE
                        else {
                            generatorState!!.markWordAdded()
                            AddWordAction(word.copy(isNew = false))
                        }

                )
                return@fromCallable 0
            }

            if (correctAnswer) {
                val currentProgress = word.progress
                val updateProgress = calculateProgress(correctAnswer, word)
                // In review mode only progress moves, while the schedule and status stay as they
                // were.
                val (nextUpdateTime, progressStatus) = if (reviewMode)
                    word.nextUpdateTime to word.currentStatus
                else ProgressStatus.getNextUpdateTimeAndStatus(word.currentStatus)

                val updatedWord = word.copy(progress = updateProgress, nextUpdateTime = nextUpdateTime,
                        currentStatus = progressStatus)
                // The word counts as finished if either the old or the new progress equals
                // maxWordRepeats; for example, with max 5, progress 4 becomes 5 and is finished.
                val finished = currentProgress == maxWordRepeats || updateProgress == maxWordRepeats
                wordRepository.updateWordProgress(updatedWord, maxWordRepeats, finished)
                return@fromCallable updateProgress
            }

            val isFinished = word.progress == maxWordRepeats
            // When the answer is wrong, the word is unfinished and decrementing is off, the word
            // is re-queued unchanged and nothing is written.
            if (!isFinished && !decrementProgress) {
                eventsSubject.onNext(AddWordAction(word))
                return@fromCallable 0
            }

            val updateProgress = calculateProgress(correctAnswer, word)
            // A finished word answered wrongly is rescheduled as if from status NOW.
            val (nextUpdateTime, progressStatus) = if (isFinished)
                ProgressStatus.getNextUpdateTimeAndStatus(ProgressStatus.NOW)
            else ProgressStatus.getNextUpdateTimeIfWrongAnswer(word.currentStatus)
            val updatedWord = word.copy(progress = updateProgress, nextUpdateTime = nextUpdateTime,
                    currentStatus = progressStatus)

            wordRepository.updateWordProgress(updatedWord, maxWordRepeats, isFinished)
            // Only unfinished words come back into the lesson.
            if (!isFinished) {
                eventsSubject.onNext(AddWordAction(updatedWord))
            }
            0
        }
    }

    /**
     * The repository gets every id, but only the buffer item for the first id is updated.
     */
    override fun setWordsAdded(wordIds: List<Int>, keepInLessons: Boolean) {
        wordRepository.updateWords(wordIds, keepInLessons, maxWordRepeats)
        wordIds.elementAtOrNull(0)?.let { wordId ->
            trainState.findWordItemById(wordId)
                    ?.let { item -> trainState.replaceWordItem(wordId, item.copy(item.word, keepInLessons, item.variants, item.lessonType)) }
        }
    }

    override fun resetWords(wordIds: List<Int>) {
        wordRepository.updateSelectedWords(wordIds, maxWordRepeats)
        wordIds.elementAtOrNull(0)?.let { wordId ->
            trainState.findWordItemById(wordId)
                    ?.let { item -> trainState.replaceWordItem(wordId, item.copy(item.word.copy(progress = maxWordRepeats), item.isAdded, item.variants, item.lessonType)) }
        }
    }

    override fun removeWords(wordIds: List<Int>) {
        wordRepository.markWordsProgress(wordIds, maxWordRepeats)
        wordIds.elementAtOrNull(0)?.let { wordId ->
            trainState.findWordItemById(wordId)
                    ?.let { item -> trainState.replaceWordItem(wordId, item.copy(item.word.copy(progress = 0), item.isAdded, item.variants, item.lessonType)) }
        }
    }

    fun getLessonWord(position: Int): LessonWordItem = trainState.getWordItemAt(position)

    /**
     * With totalAdded 0, position 0 already counts as last, since 0 >= -1.
     */
    fun isLastWord(position: Int): Boolean = position >= trainState.totalAdded - 1

    fun loadNewWords(limit: Int? = null): Single<List<Word>> {
        // An explicit limit is used as given. Otherwise newWordsPerDay is clamped to 0..10, so 15
        // becomes 10 and -3 becomes 0.
        val count = limit ?: generatorState!!.newWordsPerDay
                .coerceAtMost(10)
                .coerceAtLeast(0)

        return wordRepository.observeWordsForExclusion(count, trainState.wordIds, lessonId)
                .doOnSuccess {
                    trainState.addWordIds(it)
                    // The daily quota shrinks only for default loads that returned words, so
                    // loadNewWords(1) from ConfirmAction leaves it untouched.
                    if (limit == null && it.isNotEmpty()) {
                        generatorState!!.consumeNewWords(count = count)
                    }
                }
    }

    private fun loadRepeatWords(lessonType: LessonType): Single<LoadResult> {
        // REPEAT lessons load only while the buffer is empty; otherwise they yield an empty
        // LoadedWords without a repository call.
        if (lessonType == LessonType.REPEAT) {
            val stream = if (trainState.isEmpty()) {
                val excludeIds = trainState.getWordIdsFrom(10)
                wordRepository.observeExcludedWords(excludeIds, maxWordRepeats, lessonId)
                        .compose(WordVariantsTransformer(lessonType, generatorState!!.getVariantCount(), trainState.words))
                        .map(RepeatStateMapper)

            } else {
                LoadResult.LoadedWords(emptyList(), false).just<LoadResult>()
            }

            return stream
        }
        val excludeIds = trainState.getWordIdsFrom(10)

        // The third argument is true only in review mode on the first load, while the buffer is
        // still empty.
        return wordRepository.observeWordsFiltered(excludeIds, maxWordRepeats, reviewMode && trainState.isEmpty(), lessonId)
                .flatMap {
                    // Fewer than 5 repeat words are topped up with new words, appended after them;
                    // this consumes the daily quota.
                    if (it.size < 5) {
                        loadNewWords()
                                .map(MergeNewWordsMapper(it))
                    } else it.just()
                }
                .flatMap { loadedList ->
                    if (!lessonType.isChoiceType || loadedList.size >= 25) {
                        loadedList.just()
                    } else {
                        // The first word's id is raised to at least 100, so 42 becomes 100 and 350
                        // stays 350. An empty list starts at a random value from 200 to 4999.
                        val startFrom = loadedList.firstOrNull()?.id
                                ?.coerceAtLeast(100)
                                ?: Random.nextInt(200, 5000)

                        wordRepository.observeWordsByProgress(startFrom)
                                .map {
                                    trainState.words.clear()
                                    trainState.words.addAll(it)
                                    return@map loadedList
                                }
                    }
                }
                .map {
                    // This exclusion set is read after loadNewWords may have added ids to the
                    // buffer, so it can differ from the set used above.
                    val excludedWords = trainState.getWordIdsFrom(10)
                    return@map it.filter { word -> !excludedWords.contains(word.id) }
                }
                .compose(WordVariantsTransformer(lessonType, generatorState!!.getVariantCount(), trainState.words))
                .flatMap { words ->
                    return@flatMap if (words.isEmpty()) {
                        // An empty result still emits LoadedWords; its flag tells whether the
                        // repository holds any words at all.
                        wordRepository.observeWordCount(null)
                                .map(CountCheckMapper(words))
                    } else LoadResult.LoadedWords(words, false).just<LoadResult>()
                }
    }

    /**
     * A wrong answer subtracts one and a correct one adds one, and the result is clamped to
     * 0..maxWordRepeats. For example, with max 5, progress 0 answered wrongly stays 0.
     */
    private fun calculateProgress(correctAnswer: Boolean, word: Word): Int {
        return when {
            !correctAnswer -> word.progress - 1
            correctAnswer -> word.progress + 1
            else -> word.progress
        }.coerceAtMost(maxWordRepeats)
                .coerceAtLeast(0)
    }


    /**
     * Skip and Cancel reload the lesson, Confirm adds one new word, AddWordAction re-wraps the
     * given word with variants, and any other action yields LoadResult.Empty.
     */
    private fun handleEvent(event: WordAction, lessonType: LessonType): Single<LoadResult> {
        return when (event) {
            is SkipAction,
            is CancelAction -> loadRepeatWords(lessonType)

            is ConfirmAction -> loadNewWords(1)
                    .compose(WordVariantsTransformer(lessonType, generatorState!!.getVariantCount(), trainState.words))
                    .map(NewWordsStateMapper)

            is AddWordAction -> listOf(event.word)
                    .just()
                    .compose(WordVariantsTransformer(lessonType, generatorState!!.getVariantCount(), trainState.words))
                    .map(SingleWordStateMapper)

            else -> LoadResult.Empty.INSTANCE.just<LoadResult>()
        }
    }

    /**
     * Wraps the items with the flag false; RepeatStateMapper and NewWordsStateMapper do the same.
     */
    object SingleWordStateMapper : Function<List<LessonWordItem>, LoadResult> {
        override fun apply(it: List<LessonWordItem>): LoadResult {
            return LoadResult.LoadedWords(it, false)
        }
    }

    object RepeatStateMapper : Function<List<LessonWordItem>, LoadResult> {
        override fun apply(it: List<LessonWordItem>): LoadResult {
            return LoadResult.LoadedWords(it, false)
        }
    }

    /**
     * Keeps the repeat words first and the new words after them.
     */
    class MergeNewWordsMapper(val oldWords: List<Word>) : Function<List<Word>, List<Word>> {
        override fun apply(newWords: List<Word>): List<Word> = listOf(oldWords, newWords).flatten()
    }

    object NewWordsStateMapper : Function<List<LessonWordItem>, LoadResult> {
        override fun apply(it: List<LessonWordItem>): LoadResult {
            return LoadResult.LoadedWords(it, false)
        }
    }

    /**
     * The flag is true only when the count is positive, so a count of 0 gives false.
     */
    class CountCheckMapper(val items: List<LessonWordItem>) : Function<Int, LoadResult.LoadedWords> {
        override fun apply(counts: Int): LoadResult.LoadedWords {
            return LoadResult.LoadedWords(items, counts > 0)
        }
    }

}
