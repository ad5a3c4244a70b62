package unnamed

import com.torroro.words.domain.model.LessonType
import com.torroro.words.domain.model.word.Word
import io.reactivex.Single

/*
 * What brainstorming (BrainStormingTrainer, LessonViewModel) uses and no file declares.
 */

/** What a brainstorming lesson reacts to (BrainStormingTrainer.handleEvent). */
sealed class BrainStormingEvent {
    object Start : BrainStormingEvent()
    object NewWord : BrainStormingEvent()
    object KnownWord : BrainStormingEvent()
    object Restart : BrainStormingEvent()
    object CurrentWordRequest : BrainStormingEvent()
    class NoAction(val isKnown: Boolean) : BrainStormingEvent()
    object Finish : BrainStormingEvent()
}

/**
 * The lesson screen's taps, sent through the trainer's events; the trainer answers those it has no
 * rule for with NoItem.
 */
sealed class TrainEvent : BrainStormingEvent() {
    object Skip : TrainEvent()
    object Reveal : TrainEvent()
    object Next : TrainEvent()
    object ShowHint : TrainEvent()
    object Answer : TrainEvent()
    class LessonState(val isOn: Boolean) : TrainEvent()
}

// TrainSession as the trainer and the view model read it.
val TrainSession.currentWord: WordListItem.LessonCardItem
    get() = getCurrentWord()
val TrainSession.cachedWords: List<WordListItem.LessonCardItem>
    get() = cashedWordsData
val TrainSession.wordIds: List<Int>
    get() = wordsIds
val TrainSession.newWordIds: List<Int>
    get() = newWordsIds
val TrainSession.isShuffled: Boolean
    get() = shuffled
val TrainSession.uncachedWordsForTrain: List<TrainSession.WordForTrain>
    get() = getUncachedWordsForTrain()
/** New words the user took to learn. */
val TrainSession.learnedCount: Int
    get() = newWordsIds.size
/** Words already in study that were repeated. */
val TrainSession.repeatedCount: Int
    get() = repeatedWords.size
/** New words the user said he knew. */
val TrainSession.skippedCount: Int
    get() = newWordsRefusedIds.size
/** The lesson's progress, in percent. */
val TrainSession.position: Int
    get() = progress
val TrainSession.words: List<TrainSession.WordForTrain>
    get() = wordsForTrain

fun TrainSession.setTotalCount(count: Int) {
    totalCount = count
}

fun TrainSession.setAvailableLessonTypes(types: List<LessonType>) {
    availableLessonTypes = types
}

/** The current card is answered: known or not. */
fun TrainSession.completeCurrentWord(isKnown: Boolean) = onWordAnswered(isKnown)

val TrainSession.WordForTrain.wordItem: Word
    get() = word
val TrainSession.WordForTrain.wrongAnswers: Int
    get() = countOfWrongAnswers
val TrainSession.WordForTrain.constructorWrongAnswers: Int
    get() = countOfConstructorWrongAnswers

fun Word.isNew(): Boolean = isNew

fun <T : Any> T.toSingle(): Single<T> = Single.just(this)

