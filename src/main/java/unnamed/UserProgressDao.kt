package unnamed

import com.torroro.words.domain.model.progress.UserProgress
import io.reactivex.Flowable

/**
 * The UserProgress table: one row per day of learning (id is the day, time its start).
 */
interface UserProgressDao {
    fun insertOrReplace(progress: UserProgress)

    fun getProgress(id: Long): UserProgress?

    fun getProgressSince(time: Long): List<UserProgress>

    fun observeProgress(): Flowable<List<UserProgress>>

    fun deleteProgressBefore(time: Long)
}
