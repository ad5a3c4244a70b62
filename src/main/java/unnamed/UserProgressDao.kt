package unnamed

import com.torroro.words.domain.model.progress.UserProgress
import io.reactivex.Flowable

/**
 * The UserProgress table: one row per day of learning (id is the day's start, time the
 * milliseconds spent learning that day, as ProgressRepository.recordProgress and the screens read it).
 */
interface UserProgressDao {
    fun insertOrReplace(progress: UserProgress)

    fun getProgress(id: Long): UserProgress?

    /** Days from the given day start on, oldest first. */
    fun getProgressSince(day: Long): List<UserProgress>

    fun observeProgress(): Flowable<List<UserProgress>>

    fun deleteProgressBefore(time: Long)
}
