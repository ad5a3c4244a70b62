package unnamed

import com.torroro.words.domain.model.progress.UserProgress
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * ProgressRepository over the database: the daily rows of UserProgress, and word counts of a
 * lesson from its words' progress.
 */
class ProgressRepositoryImpl(
    val wordDao: WordDao,
    val lessonDao: LessonDao,
    val userProgressDao: UserProgressDao
) : ProgressRepository {

    override fun getLessonWordIds(lessonId: Long): Observable<List<Long>> =
        Observable.fromCallable { lessonDao.getWordIdsForLesson(lessonId.toInt()).map { it.toLong() } }

    override fun saveProgress(progress: UserProgress) = userProgressDao.insertOrReplace(progress)

    override fun deleteProgress(dateInMillis: Long) = userProgressDao.deleteProgressBefore(dateInMillis)

    override fun observeProgress(dateInMillis: Long): Observable<List<UserProgress>> =
        Observable.fromCallable { userProgressDao.getProgressSince(dateInMillis) }

    /** Words of the lesson that are learned (status 1). */
    override fun getLearnedCount(lessonId: Int): Int = wordDao.getLearnedWordIds(lessonId).size

    /** Words shown at least once: no longer new. */
    override fun getShowedCount(): Int = lessonDao.countNotNewWordsBelow(Int.MAX_VALUE).blockingFirst()

    /** Words at full progress (100), as words the user marked as known are. */
    override fun getAlreadyKnewCount(): Int = lessonDao.countWordsWithProgressAtLeast(100).blockingFirst()

    override fun observeProgressHistory(periodInDays: Long): Observable<List<UserProgress>> =
        observeProgress(DateUtil.currentDayInMillis() - TimeUnit.DAYS.toMillis(periodInDays))

    override fun getInProgressCount(lessonId: Int): Int =
        wordDao.getWordIdsInLesson(lessonId).size - getLearnedCount(lessonId)

    override fun observeLearnedWordIds(lessonId: Long): Observable<List<Int>> =
        Observable.fromCallable { wordDao.getLearnedWordIds(lessonId.toInt()) }

    override fun getProgressForDay(dateInMillis: Long): List<UserProgress> =
        listOfNotNull(userProgressDao.getProgress(dateInMillis))
}
