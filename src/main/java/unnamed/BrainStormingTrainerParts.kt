package unnamed

import com.torroro.words.domain.model.word.Word
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

val BrainStormingTrainer.events: PublishSubject<BrainStormingEvent>
    get() = getEvents()

val BrainStormingTrainer.states: BehaviorSubject<TrainSession>
    get() = getStates()

// The word store as the trainer asks it.

/** Up to count new words, none of those already in the lesson. */
fun WordLessonRepository.observeWordsForExclusion(count: Int, wordIds: List<Int>, newWordIds: List<Int>): Single<List<Word>> =
    wordDao.observeNewWordsExcluding(count, (wordIds + newWordIds).distinct())

/** Words in study due to repeat, none of the lesson's recent ones; shuffled when asked. */
fun WordLessonRepository.observeWordsFiltered(lessonIds: List<Int>, repeats: Int, shuffle: Boolean, newWordIds: List<Int>): Single<List<Word>> =
    observeWordsFiltered((lessonIds + newWordIds).distinct(), repeats, true, null as Int?)
        .map { if (shuffle) it.shuffled() else it }

/** Words to draw answer variants from: those from the id on, or every word when none. */
fun WordLessonRepository.loadWordsFromId(fromId: Int): Single<List<Word>> =
    wordDao.observeAllWords().firstOrError().map { all ->
        all.filter { it.id >= fromId }.ifEmpty { all }
    }
