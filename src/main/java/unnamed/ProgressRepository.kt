/*
 * Declares storage for word study progress and per-day statistics. Its default methods update the
 * current day's record through getProgressForDay and saveProgress. Each default reads the day's
 * records, then either adjusts counters on one of them or starts a new record, and saves the
 * result.
 */
package unnamed

import com.torroro.words.domain.model.progress.UserProgress
import io.reactivex.Observable

interface ProgressRepository {

    fun getLessonWordIds(lessonId: Long): Observable<List<Long>>

    fun saveProgress(progress: UserProgress)

    /**
     * Uses the first record of today, and any counter it lacks becomes zero. newWordsDelta is
     * passed into the new record alongside the kept counters.
     */
    fun recordProgress(newWordsDelta: Long) {
        val date = DateUtil.currentDayInMillis()
        val firstUserProgress = getProgressForDay(date).firstOrNull()
        val repeatsProgress = firstUserProgress?.countOfRepeats ?: 0L
        val newWordsProgress = firstUserProgress?.countOfNewWords ?: 0L
        val learnedWordsProgress = firstUserProgress?.countOfLearnedWords ?: 0L
        val userProgress = UserProgress(date, newWordsDelta, repeatsProgress, learnedWordsProgress, newWordsProgress)
        saveProgress(userProgress)
    }

    fun deleteProgress(dateInMillis: Long)

    fun observeProgress(dateInMillis: Long): Observable<List<UserProgress>>

    fun getLearnedCount(lessonId: Int): Int

    fun getShowedCount(): Int

    fun getAlreadyKnewCount(): Int

    fun upgradeRepeatsProgress(learnedNow: Boolean, countOfWords: Long = 1) {
        val date = DateUtil.currentDayInMillis()
        // With no record yet, a fresh one gets countOfWords in the learned counter or the repeats
        // counter only.
        val userProgress = if (getProgressForDay(date).isEmpty()) {
            UserProgress(date, 0L, if (learnedNow) 0L else countOfWords,
                    if (learnedNow) countOfWords else 0L)
        } else {
            // Otherwise the last record gains countOfWords in one counter: with repeats 3 and
            // learned 2, learnedNow false and count 1 give repeats 4 and learned 2.
            val lastUserProgress = getProgressForDay(date).last()
            lastUserProgress
                    .copy(countOfRepeats = if (!learnedNow) {
                        lastUserProgress.countOfRepeats + countOfWords
                    } else {
                        lastUserProgress.countOfRepeats
                    },
                    countOfLearnedWords = if (learnedNow) {
                        lastUserProgress.countOfLearnedWords + countOfWords
                    } else {
                        lastUserProgress.countOfLearnedWords
                    })
        }
        saveProgress(userProgress)
    }

    /**
     * Counts one more word taken into study (the statistics' new words) on the day that starts at
     * dayStart.
     */
    fun upgradeNewWordsProgress(dayStart: Long) {
        val last = getProgressForDay(dayStart).lastOrNull()
        saveProgress(last?.copy(countOfNewWords = last.countOfNewWords + 1)
                ?: UserProgress(dayStart, 0L, countOfNewWords = 1L))
    }

    fun observeProgressHistory(periodInDays: Long): Observable<List<UserProgress>>

    fun getInProgressCount(lessonId: Int): Int

    fun buildWordProgressCounters(lessonId: Int): WordProgressCounters {
        // Only the in-progress and learned counts depend on lessonId; the already-knew and showed
        // counts take no lesson.
        return WordProgressCounters(getInProgressCount(lessonId), getLearnedCount(lessonId), getAlreadyKnewCount(), getShowedCount())
    }

    fun observeLearnedWordIds(lessonId: Long): Observable<List<Int>>

    fun getProgressForDay(dateInMillis: Long): List<UserProgress>

    /** Word counts of the whole dictionary; a word is learned at maxRepeats repeats. */
    fun getWordProgressCounters(maxRepeats: Int): WordProgressCounters

    data class WordProgressCounters(
            val inProgress: Int,
            val learned: Int,
            val alreadyKnew: Int,
            val showed: Int
    )
}
