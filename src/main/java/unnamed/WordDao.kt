/*
 * Declares the data-access operations for words and their lesson links, returning plain lists, Rx
 * Single/Observable streams or paging DataSource factories. Default methods combine these calls
 * into multi-step writes. Several of those methods take an action callback that runs only after
 * all their writes. Bulk updates over id lists go through chunked(100), so a list of 250 ids
 * becomes calls with 100, 100 and 50 ids.
 */
package unnamed

import com.torroro.words.domain.model.WordWithLessons
import com.torroro.words.domain.model.word.LessonWord
import com.torroro.words.domain.model.word.ProgressStatus
import com.torroro.words.domain.model.word.Word
import androidx.paging.DataSource
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

interface WordDao {
    /**
     * Returns the new row id as Long; replaceWordsInLessonTransaction narrows it to Int to build
     * the lesson link.
     */
    fun insertWord(dictionary: Word): Long

    fun replaceLessonWord(word: LessonWord)

    fun restoreLessonWords(lessonId: Int)

    fun setWordsStatus(words: List<Int>, percents: Int)

    fun updateWordProgress(words: List<Int>, newProgress: Int, disablePermanent: Boolean)

    fun resetProgress(words: List<Int>)

    fun clearWordProgress(words: List<Int>)

    fun markWordsLearned(words: List<Int>)

    fun observeWordsPage(pageTerms: List<Int>, min_percent: Int, lessonId: Int): Single<List<Word>>

    fun pagedWords(queryFilter: SupportSQLiteQuery): DataSource.Factory<Int, Word>

    fun pagedWordsForQuery(queryFilter: SupportSQLiteQuery): DataSource.Factory<Int, Word>

    fun getWordsForLesson(experimental: List<Int>, min_percent: Int): List<Word>

    fun getWordsPage(pageTerms: List<Int>, min_percent: Int, lessonId: Int): List<Word>

    fun getWordsByDateAndLesson(pageTerms: List<Int>, minPercents: Int, date: Date, lessonId: Int): List<Word>

    fun getWordsByDate(pageTerms: List<Int>, minPercents: Int, date: Date): List<Word>

    fun observeWordsInLessonExcluding(limit: Int, exceptWords: List<Int>, lessonId: Int): Single<List<Word>>

    fun observeNewWordsExcluding(limit: Int, exceptWords: List<Int>): Single<List<Word>>

    fun observeLessonWords(min_percent: Int): Observable<List<Word>>

    fun observeWordsByStatus(status: Int): Observable<List<Word>>

    fun observeWordsBelowProgress(progress: Int): Observable<List<Word>>

    fun observeWordsOfLesson(ids: List<Int>, min_percent: Int): Single<List<Word>>

    fun observeWordsByIds(words: List<Int>): Single<List<Word>>

    fun getWordsByIds(ids: List<Int>): List<Word>

    fun setWordsLearnedFlag(term: List<Int>, isFavorite: Boolean)

    fun setWordsProgress(ids: List<Int>, min_percent: Int)

    fun observeAllWords(): Observable<List<Word>>

    fun pagedWordsByQuery(queryFilter: SupportSQLiteQuery): DataSource.Factory<Int, Word>

    fun pagedWordsRaw(queryFilter: SupportSQLiteQuery): DataSource.Factory<Int, Word>

    fun markWordNotNew(id: Int)

    fun resetDisabledWord(id: Int)

    fun updateDisabledProgress(percents: Int)

    fun getWordIdsInLesson(lessonId: Int): List<Int>

    fun countNewWords(lessonsId: Int): Single<Int>

    fun observeWordCount(): Single<Int>

    fun getWordStatus(id: Int): Int

    fun getLearnCount(wordsId: Int): Int

    fun getLessonSize(lessonsId: Int): Int

    fun updateWord(word: Word)

    fun removeWords(ids: List<Int>)

    fun setWordProgress(percents: Int, updateTIme: Date, monthProgress: ProgressStatus, id: Int)

    fun findWordsByName(name: String): List<Word>

    fun findWordsByNameAndLesson(name: String, lessonId: Int): List<Word>

    fun observeLessonWordsAsync(id: Int): Single<List<Word>>

    fun searchWordsWithLessonsAsync(query: String): Observable<List<WordWithLessons>>

    fun searchWordsWithLessons(query: String): Observable<List<WordWithLessons>>

    /**
     * An id of 0 marks a new word: it is inserted and linked to the lesson. Any other id is
     * updated in place. action runs once after the whole list, even when the list is empty.
     */
    fun replaceWordsInLessonTransaction(lessonId: Int, words: List<Word>, action: () -> Unit) {
        for (word in words) {
            if (word.id == 0)
                // The freshly inserted id, not word.id (still 0), is what links the word to
                // lessonId.
                replaceLessonWord(LessonWord(lessonId, insertWord(word).toInt(), 0))
            else
                updateWord(word)
        }
        action()
    }

    /**
     * Links the given words to the lesson, then runs action.
     */
    fun updateWordsInLessonTransaction(words: List<Int>, lessonId: Int, action: () -> Unit) {
        words.forEach { replaceLessonWord(LessonWord(lessonId, it, 0)) }
        action()
    }

    /**
     * Always writes the learned flag first. When state is false, only ids whose learn count is 0
     * get status 0. For ids [5, 6] with learn counts 0 and 2, only [5] is reset. When state is
     * true, every id gets progress value.
     */
    fun updateWordsStateTransaction(ids: List<Int>, state: Boolean, value: Int) {
        setWordsLearnedFlag(ids, state)
        if (!state) {
            // Filtering happens before chunking, so each batch holds up to 100 matching ids;
            // getLearnCount is called once per id.
            ids.filter { getLearnCount(it) == 0 }.chunked(100).forEach {
                setWordsStatus(it, 0)
            }
        } else {
            ids.chunked(100).forEach {
                setWordsProgress(it, value)
            }
        }
    }

    /**
     * A null state is handled the same as false and clears progress.
     */
    fun setWordsFavoriteTransaction(ids: List<Int>, state: Boolean?, action: () -> Unit) {
        if (state == true) {
            // Progress is reset before the learned mark is written, so the mark is the last write.
            resetProgress(ids)
            markWordsLearned(ids)
        } else {
            clearWordProgress(ids)
        }
        action()
    }

    fun updateWordProgressTransaction(word: Word, progress: Int, action: () -> Unit) {
        // Only the word's progress, next update time, status and id are passed; its other fields
        // are not written here.
        setWordProgress(progress, word.nextUpdateTime, word.currentStatus, word.id)
        action()
    }

    /**
     * Marks the words learned at the given progress (no longer new, out of study) in batches of
     * 100, then runs action (WordLessonRepository.updateSelectedWords).
     */
    fun updateSelectedWordsProgress(ids: List<Int>, progress: Int, action: () -> Unit) {
        ids.chunked(100).forEach { updateWordProgress(it, progress, true) }
        action()
    }

    /**
     * Removes the given words, then runs action.
     */
    fun updateWordsTransaction(ids: List<Int>, action: () -> Unit) {
        removeWords(ids)
        action()
    }

    /**
     * An id of 0 inserts the word, any other id updates it in place.
     */
    fun upsertWordTransaction(word: Word, action: () -> Unit) {
        // The id returned by insertWord is discarded, so an inserted word is not linked to any
        // lesson here.
        if (word.id == 0) insertWord(word) else updateWord(word)
        action()
    }

    /**
     * With isNew, lesson words whose learn count is 0 get status 0 and wordIds is ignored.
     * Otherwise every lesson word gets progress percents, then wordIds go through
     * updateWordProgress with the permanent flag set to true.
     */
    fun resetLessonWords(lessonId: Int, isNew: Boolean, percents: Int, wordIds: List<Int>) {
        val lessonWordIds = getWordIdsInLesson(lessonId)
        if (isNew) {
            lessonWordIds.filter { getLearnCount(it) == 0 }.chunked(100).forEach {
                setWordsStatus(it, 0)
            }
        } else {
            lessonWordIds.chunked(100).forEach {
                setWordsProgress(it, percents)
            }
            wordIds.chunked(100).forEach {
                updateWordProgress(it, percents, true)
            }
        }
    }

    fun getLearnedWordIds(lessonId: Int): List<Int> = filterLearnedWordIds(lessonId)

    fun filterLearnedWordIds(lessonId: Int): List<Int> {
        // Keeps lesson word ids whose getWordStatus equals 1, issuing one status lookup per id; an
        // empty lesson yields an empty list.
        return getWordIdsInLesson(lessonId).filter { getWordStatus(it) == 1 }
    }
}
