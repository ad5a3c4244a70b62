package unnamed

import com.torroro.words.domain.model.progress.UserProgress
import io.reactivex.Observable

/**
 * ProgressRepository over the database: the daily rows of UserProgress, and word counts of a
 * lesson from its words' progress.
 */
class ProgressRepositoryImpl(
    val wordDao: WordDao,
    val lessonDao: LessonDao,
    val userProgressDao: UserProgressDao
) : ProgressRepository {

    /**
     * The days (their start, newest first) on which at least the given milliseconds were spent
     * learning: UserProgressRepository.observeDailyGoalTimes asks with the daily goal, and the
     * statistics count the streak from them.
     */
    override fun getLessonWordIds(lessonId: Long): Observable<List<Long>> =
        Observable.fromCallable { userProgressDao.getProgressSince(0L).filter { it.time >= lessonId }.map { it.id }.reversed() }

    override fun saveProgress(progress: UserProgress) = userProgressDao.insertOrReplace(progress)

    override fun deleteProgress(dateInMillis: Long) = userProgressDao.deleteProgressBefore(dateInMillis)

    override fun observeProgress(dateInMillis: Long): Observable<List<UserProgress>> =
        Observable.fromCallable { userProgressDao.getProgressSince(dateInMillis) }

    /** Words of the lesson that are learned (status 1). */
    override fun getLearnedCount(lessonId: Int): Int = wordDao.getLearnedWordIds(lessonId).size

    /** Words shown at least once: no longer new. */
    override fun getShowedCount(): Int = lessonDao.countNotNewWordsBelow(Int.MAX_VALUE).blockingFirst()

    /** Words the user marked as known: out of study (disabled) at the repeats value, no longer new. */
    override fun getAlreadyKnewCount(): Int = lessonDao.countKnownWords()

    /** The days from the given day start on (UserProgressRepository.observeUserProgress passes a date). */
    override fun observeProgressHistory(periodInDays: Long): Observable<List<UserProgress>> =
        observeProgress(periodInDays)

    override fun getInProgressCount(lessonId: Int): Int =
        wordDao.getWordIdsInLesson(lessonId).size - getLearnedCount(lessonId)

    /**
     * The count of words learned on the days from the given day start on, one per day
     * (UserProgressRepository.observeTodayWordCount passes today's midnight and takes the first).
     */
    override fun observeLearnedWordIds(lessonId: Long): Observable<List<Int>> =
        Observable.fromCallable { userProgressDao.getProgressSince(lessonId).map { it.countOfLearnedWords.toInt() } }

    /** In progress: shown and below maxRepeats; learned: at maxRepeats or more; as the dashboard counts. */
    override fun getWordProgressCounters(maxRepeats: Int): ProgressRepository.WordProgressCounters =
        ProgressRepository.WordProgressCounters(
            lessonDao.countNotNewWordsBelow(maxRepeats).blockingFirst(),
            lessonDao.countWordsWithProgressAtLeast(maxRepeats).blockingFirst(),
            getAlreadyKnewCount(),
            getShowedCount()
        )

    override fun getProgressForDay(dateInMillis: Long): List<UserProgress> =
        listOfNotNull(userProgressDao.getProgress(dateInMillis))
}
