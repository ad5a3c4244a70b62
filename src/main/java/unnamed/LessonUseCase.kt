package unnamed

import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.domain.model.word.LessonKt
import com.torroro.words.domain.model.word.Word
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.PagedList
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * The lesson details screen's work on the database: adding a lesson to study, including,
 * excluding, resetting, marking and removing words, copying a word to another lesson, deleting a
 * lesson, and CSV import and export through CsvWordParser. Every member blocks on the database,
 * so callers run it off the main thread (LessonDetailsViewModel wraps each in a Completable).
 * wordProgressRepeats is the progress at which a word counts as learned.
 */
class LessonUseCase(
    private val lessonDao: LessonDao,
    private val wordDao: WordDao,
    private val wordProgressRepeatsPreference: IntPreference
) {

    private val maxRepeats: Int
        get() = wordProgressRepeatsPreference.value

    /** Emits the lesson each time its row changes. */
    fun subscribeToLessonChanges(lesson: Lesson): Observable<Lesson> =
        lessonDao.getLessonById(lesson.id).toObservable()

    /** Words of the lesson that reached the learned progress. */
    fun countCompletedDisabledWords(lessonId: Int): Int =
        lessonDao.countWordsAtProgressInLesson(lessonId, maxRepeats)

    /**
     * Marks the lesson added and puts its words into study, except excludedWordIds, which are
     * marked learned so that the learn screen leaves them out. Emits the added lesson once.
     */
    fun addLesson(lesson: Lesson, excludedWordIds: List<Int>): Observable<Lesson> =
        Observable.fromCallable {
            wordDao.resetLessonWords(lesson.id, false, maxRepeats, excludedWordIds)
            lessonDao.updateAdded(lesson.id, true)
            lesson.copy(isAdded = true)
        }

    /** Takes the words back into study with their progress reset. */
    fun includeWords(wordIds: List<Int>) {
        wordIds.forEach { wordDao.resetDisabledWord(it) }
    }

    fun onEnableWord(wordId: Int) {
        wordDao.resetDisabledWord(wordId)
    }

    /** Marks the words learned and disabled: the learn screen no longer takes them. */
    fun excludeWords(wordIds: List<Int>) {
        wordIds.chunked(100).forEach { wordDao.updateWordProgress(it, maxRepeats, true) }
    }

    /** Sets or clears the favourite mark. */
    fun setWordsChecked(wordIds: List<Int>, checked: Boolean) {
        wordIds.chunked(100).forEach { wordDao.setWordsLearnedFlag(it, checked) }
    }

    /** The empty lesson's "Restore": brings back the lesson's removed words. */
    fun resetWords(lessonId: Int) {
        wordDao.restoreLessonWords(lessonId)
    }

    /** Resets the progress of the given words that are in study. */
    fun resetProgress(wordIds: List<Int>) {
        wordIds.chunked(100).forEach { wordDao.removeWords(it) }
    }

    /**
     * Removes the words: from an own lesson (ownLesson not null) they are unlinked and deleted and
     * the lesson's count drops; otherwise they are only marked deleted.
     */
    fun removeWords(wordIds: List<Int>, ownLesson: Lesson?) {
        if (ownLesson != null) {
            wordIds.chunked(100).forEach {
                wordDao.resetProgress(it)
                wordDao.markWordsLearned(it)
            }
            lessonDao.decrementCount(wordIds.size, ownLesson.id)
        } else {
            wordIds.chunked(100).forEach { wordDao.clearWordProgress(it) }
        }
    }

    /** An own lesson is deleted with its words; any other lesson only leaves study. */
    fun deleteLesson(lesson: Lesson) {
        if (lesson.isOwn == true) {
            lessonDao.deleteLessonWithWords(lesson.id)
        } else {
            lessonDao.updateAdded(lesson.id, false)
            wordDao.resetLessonWords(lesson.id, true, maxRepeats, emptyList())
        }
    }

    /**
     * Copies the word into another lesson (a new word with its own progress, so removing it there
     * leaves the original alone) and counts it there; a lesson that already has a word of that name
     * and those translations gets nothing.
     */
    fun addWordToLesson(word: Word, lessonId: Int) {
        val translations = word.translate.map { it.translate }
        if (wordDao.findWordsByNameAndLesson(word.name, lessonId).any { it.name == word.name && it.translate.map { t -> t.translate } == translations }) return
        val copy = word.copy(id = 0, isDeleted = false, isDisabled = false, isFavorite = false, isNew = true, progress = 0)
        wordDao.replaceWordsInLessonTransaction(lessonId, listOf(copy)) {
            lessonDao.incrementCount(lessonId, 1)
        }
    }

    /** Reads the CSV file with CsvWordParser and adds its words to the lesson as new words. */
    fun importWords(path: String, lessonId: Int) {
        val words = CsvWordParser.parseWords(path)
        wordDao.replaceWordsInLessonTransaction(lessonId, words) {
            lessonDao.incrementCount(lessonId, words.size)
        }
    }

    /** Writes the lesson's words to the file in the format importWords reads. */
    fun exportWords(path: String, lessonId: Int) {
        CsvWordParser.writeWords(path, wordDao.getWordsByIds(lessonDao.getWordIdsForLesson(lessonId)))
    }

    /** One state of the details screen (LessonDetailsViewModel.openLesson). */
    class DetailsResult(
        val lesson: Lesson,
        val isProVersion: Boolean,
        val ownLessons: List<Lesson>,
        val words: PagedList<WordListItem>?,
        val filter: WordFilter,
        val sort: SortOrder
    )

    /**
     * The lesson, again each time the lessons table changes, with the user's other own lessons
     * (targets of "copy to my lesson") and a paged list of its words kept by filter and ordered by
     * sort; also each time the words table changes (the favourites' count is only the trigger),
     * so a word marked, removed or restored shows at once. A lesson locked for this user
     * (LessonKt.isLessonBlocked, as in the lists) comes marked blocked and without its words.
     */
    fun observeLessonDetails(lesson: Lesson, proVersion: Boolean, filter: WordFilter, sort: SortOrder): Observable<DetailsResult> =
        Flowable.combineLatest(lessonDao.getLessonById(lesson.id), lessonDao.countFavoriteWords(),
            BiFunction { current: Lesson, _: Int -> current }).toObservable().map { current ->
            current.isBlocked = LessonKt.isLessonBlocked(current, proVersion)
            val query = SimpleSQLiteQuery(
                "SELECT * FROM words WHERE id IN (SELECT wordId FROM lessonsAndWords WHERE lessonId = ?) AND isDeleted = 0 AND " +
                    QueryClausesKt.buildProgressWhere(filter, maxRepeats) + " ORDER BY " + QueryClausesKt.buildSortOrder(sort),
                arrayOf<Any>(lesson.id))
            val dataSource = wordDao.pagedWordsRaw(query).map { WordListItem(it, current.isAdded) }.create()
            val config = PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build()
            val words = PagedList.Builder(dataSource, config)
                .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                .build()
            DetailsResult(current, proVersion, lessonDao.getOwnLessons().filter { it.id != current.id }, if (current.isBlocked) null else words, filter, sort)
        }

    companion object {
        const val PAGE_SIZE = 50
    }
}
