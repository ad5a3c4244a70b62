package unnamed

import com.torroro.words.domain.model.Complexity
import com.torroro.words.domain.model.word.Lesson
import io.reactivex.Flowable

/**
 * Lessons and their word links. LessonDao_Impl holds the SQL; the three bodies here run inside
 * the transaction the impl opens around them.
 */
interface LessonDao {
    fun insertLesson(lesson: Lesson): Long

    fun updateAdded(lessonId: Int, isAdded: Boolean)

    fun deleteLessonById(lessonId: Int)

    fun updateCompletedCount(lessonId: Int, countOfWordsCompleted: Int)

    fun incrementCount(lessonId: Int, amount: Int)

    fun decrementCount(amount: Int, lessonId: Int)

    fun updateAudioLoaded(lessonId: Int, isAudioLoaded: Boolean)

    fun updateLessonInfo(lessonId: Int, title: String?, complexity: Complexity?, logo: String?)

    fun deleteWordLinks(lessonId: Int)

    fun deleteWordsByIds(ids: List<Int>)

    fun countWordsWithProgressAtLeast(progress: Int): Flowable<Int>

    fun countWordsWithProgressBelow(progress: Int): Flowable<Int>

    fun countNewWords(knowledge: Int): Flowable<Int>

    fun countNotNewWordsBelow(knowledge: Int): Flowable<Int>

    fun countFavoriteWords(): Flowable<Int>

    fun countWordsAtProgressInLesson(lessonId: Int, progress: Int): Int

    fun countKnownWords(): Int

    fun getAddedLessonIds(): List<Int>

    fun getLessonIdsForWords(wordIds: List<Int>): List<Int>

    fun getLessonsByIdsAndAdded(ids: List<Int>, isAdded: Boolean): List<Lesson>

    fun getWordIdsForLesson(lessonId: Int): List<Int>

    fun getCompletedLessonsByIds(ids: List<Int>): List<Lesson>

    fun getIncompleteLessonsByIds(ids: List<Int>): List<Lesson>

    fun getLessonsByIds(ids: List<Int>): List<Lesson>

    fun getLessonsByCategoryAndAdded(categoryId: Int, isAdded: Boolean): List<Lesson>

    fun getUnfinishedLessonsByCategory(categoryId: Int): List<Lesson>

    fun getCompletedLessonsByCategory(categoryId: Int): List<Lesson>

    fun getLessonsByCategory(categoryId: Int): List<Lesson>

    /**
     * Drops the lesson's links before new ones are written (LessonWordDao) and lowers its count
     * by the links dropped. Words listed in wordIds that no lesson holds any more are kept for
     * the new links; the others are deleted. categoryId is not used.
     */
    fun replaceLessonWords(wordIds: List<Int>, lessonId: Int, categoryId: Int?) {
        val oldIds = getWordIdsForLesson(lessonId)
        deleteWordLinks(lessonId)
        deleteWordsByIds(oldIds.filter { it !in wordIds && getLessonIdsForWords(listOf(it)).isEmpty() })
        decrementCount(oldIds.size, lessonId)
    }

    /**
     * Unlinks every word of the lesson and deletes those that no other lesson holds.
     */
    fun removeLessonWords(lessonId: Int) {
        val wordIds = getWordIdsForLesson(lessonId)
        deleteWordLinks(lessonId)
        deleteWordsByIds(wordIds.filter { getLessonIdsForWords(listOf(it)).isEmpty() })
    }

    /**
     * Stores again how many words reach the given progress (the completed count) in lessonId, or,
     * without one, in every lesson that holds one of wordIds.
     */
    fun setWordsProgress(wordIds: List<Int>, progress: Int, lessonId: Int? = null) {
        val lessonIds = if (lessonId != null) listOf(lessonId) else wordIds.chunked(100).flatMap { getLessonIdsForWords(it) }.distinct()
        lessonIds.forEach { updateCompletedCount(it, countWordsAtProgressInLesson(it, progress)) }
    }

    fun deleteLessonWithWords(lessonId: Int) {
        removeLessonWords(lessonId)
        deleteLessonById(lessonId)
    }

    fun getLessonById(lessonId: Int): Flowable<Lesson>

    fun getUncategorizedLessons(): Flowable<List<Lesson>>

    fun getOwnLessons(): List<Lesson>

    fun searchLessonsByTitle(search: String): Flowable<List<Lesson>>

    /** The lessons whose title holds the query, again on every change (the search screen). */
    fun searchLessons(search: String): io.reactivex.Observable<List<Lesson>> =
        searchLessonsByTitle(search).toObservable()
}
