package unnamed

import com.torroro.words.domain.model.word.Lesson
import io.reactivex.Observable

/**
 * Lessons for the catalog, the trains and the audio screens. Categories are rows of the lessons
 * table with categoryId -1; a lesson's categoryId is the id of its category row.
 */
class LessonRepository(val lessonDao: LessonDao, val wordDao: WordDao) {

    /** The categories, by id. */
    fun observeLessons(): Observable<List<Lesson>> = lessonDao.getUncategorizedLessons().toObservable()

    /**
     * The lessons of a category. A filter named ADDED (NOT_ADDED) keeps the lessons the user added
     * (did not add); IN_PROGRESS and COMPLETED keep the added ones unfinished or finished; none keeps all.
     */
    fun getLessons(categoryId: Int, filter: Any?): List<Lesson> = when (filter?.toString()) {
        "ADDED" -> lessonDao.getLessonsByCategoryAndAdded(categoryId, true)
        "NOT_ADDED" -> lessonDao.getLessonsByCategoryAndAdded(categoryId, false)
        "IN_PROGRESS" -> lessonDao.getUnfinishedLessonsByCategory(categoryId)
        "COMPLETED" -> lessonDao.getCompletedLessonsByCategory(categoryId)
        else -> lessonDao.getLessonsByCategory(categoryId)
    }

    fun getCategoryLessons(categoryId: Int, filter: Any?): List<Lesson> = getLessons(categoryId, filter)

    fun getLessonsByIds(ids: List<Int>, filter: Any?): List<Lesson> =
        if (filter?.toString() == "ADDED") lessonDao.getLessonsByIdsAndAdded(ids, true)
        else lessonDao.getLessonsByIds(ids)

    /** The lessons the user added. */
    fun getLessons(): List<Lesson> = lessonDao.getLessonsByIds(lessonDao.getAddedLessonIds())

    /**
     * The number of words the repeat training takes (TrainsViewModel zips it with the pro status):
     * those repeated maxRepeats times or more.
     */
    fun getLessons(maxRepeats: Int): Observable<Int> = observeWordsCompletedCount(maxRepeats)

    fun loadLesson(lesson: Lesson, maxRepeats: Int): Observable<Lesson> =
        lessonDao.getLessonById(lesson.id).map { withProgress(it, maxRepeats) }.toObservable()

    /** Stores for each added lesson how many of its words reached maxRepeats. */
    fun refreshLessons(maxRepeats: Int) {
        lessonDao.getAddedLessonIds().forEach {
            lessonDao.updateCompletedCount(it, lessonDao.countWordsAtProgressInLesson(it, maxRepeats))
        }
    }

    /** The number of repeats that completes a word changed: the completed counts follow. */
    fun updateWordRepeats(repeats: Int) = refreshLessons(repeats)

    fun setAudioLoaded(lessonId: Int, isAudioLoaded: Boolean) = lessonDao.updateAudioLoaded(lessonId, isAudioLoaded)

    fun observeFavoritesLessonCount(): Observable<Int> = lessonDao.countFavoriteWords().toObservable()

    fun observeFavoritesCount(): Observable<Int> = observeFavoritesLessonCount()

    fun observeWordsInProgressCount(maxRepeats: Int): Observable<Int> =
        lessonDao.countNotNewWordsBelow(maxRepeats).toObservable()

    fun observeWordsCompletedCount(maxRepeats: Int): Observable<Int> =
        lessonDao.countWordsWithProgressAtLeast(maxRepeats).toObservable()

    private fun withProgress(lesson: Lesson, maxRepeats: Int): Lesson {
        if (lesson.countOfWords > 0) {
            lesson.progress = lessonDao.countWordsAtProgressInLesson(lesson.id, maxRepeats) * 100 / lesson.countOfWords
        }
        return lesson
    }

    /**
     * Puts the lesson's words back to the start (LessonListUseCase.resetLessonProgress): with isNew
     * its words never learned become new again, otherwise all get maxRepeats progress and wordIds
     * are marked learned. null wordIds is none.
     */
    fun resetProgress(lessonId: Int, isNew: Boolean, maxRepeats: Int, wordIds: List<Int>?) =
        wordDao.resetLessonWords(lessonId, isNew, maxRepeats, wordIds ?: emptyList())

    companion object {
        /** Java callers' form of resetProgress with wordIds left out (bit 8 of mask). */
        @JvmStatic
        fun `resetProgress$default`(repository: LessonRepository, lessonId: Int, isNew: Boolean, maxRepeats: Int,
                                    wordIds: List<Int>?, mask: Int, marker: Any?) =
            repository.resetProgress(lessonId, isNew, maxRepeats, if (mask and 8 != 0) null else wordIds)
    }
}
