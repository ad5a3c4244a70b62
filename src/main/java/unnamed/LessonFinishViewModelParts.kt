package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.Single

/*
 * LessonFinishViewModel as LessonFinishedFragment reads it, and the word store as the view model asks it.
 */

/** Count of the new words (not yet in study) of a lesson, or of every lesson for null. */
fun WordLessonRepository.observeExcludedWords(lessonId: Int?): Single<Int> =
    if (lessonId != null) wordDao.countNewWords(lessonId)
    else wordDao.observeNewWordsExcluding(Int.MAX_VALUE, emptyList()).map { it.size }

val LessonFinishViewModel.finishWords: LiveData<List<Any>>
    @Suppress("UNCHECKED_CAST")
    get() = finishWordsModel as LiveData<List<Any>>

val LessonFinishViewModel.emailAddress: String
    get() = getEmailAddress()

val LessonFinishViewModel.rateMeSessionSeconds: Int
    get() = getRateMeSessionSeconds()

val LessonFinishViewModel.FinishContent.isGoalOfTheDayFinished: Boolean
    get() = goalOfTheDayFinished

val LessonFinishViewModel.FinishContent.isNewWordsTrialReached: Boolean
    get() = newWordsTrialRiched

