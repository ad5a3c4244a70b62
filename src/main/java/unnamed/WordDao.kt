package unnamed

import com.torroro.words.domain.model.WordWithLessons
import com.torroro.words.domain.model.word.LessonWord
import com.torroro.words.domain.model.word.ProgressStatus
import com.torroro.words.domain.model.word.Word
import java.util.Date

interface WordDao {
    fun findWordsByName(name: String): List<Word>

    fun findWordsByNameAndLesson(name: String, lessonId: Int): List<Word>

    /**
     * Paged source keyed by Int page positions.
     */
    fun searchWordsPage(query: uh): cf.b<Int, Word>

    fun searchWordsWithLessonsAsync(query: String): rs1<List<WordWithLessons>>

    fun searchWordsWithLessons(query: String): rs1<List<WordWithLessons>>

    fun observeLessonWords(lessonId: Int): rs1<List<Word>>

    fun observeWords(id: Int): rs1<List<Word>>

    fun observeAllWords(): rs1<List<Word>>

    fun getWordsByIds(wordIds: List<Int>): List<Word>

    fun getWordsLimited(wordIds: List<Int>, size: Int): List<Word>

    fun getLessonWords(wordIds: List<Int>, lessonId: Int, size: Int): List<Word>

    fun getWordsByDateAndLesson(wordIds: List<Int>, lessonId: Int, date: Date,
                                size: Int): List<Word>

    /**
     * Kotlin evaluates the default Date() on every call, so omitting date means "now" at call
     * time.
     */
    fun getNotNewWordsByDate(wordIds: List<Int>, lessonId: Int, date: Date = Date()): List<Word>

    fun filterWordsPager(filter: qh): cf.b<Int, Word>

    fun getWordsPage(query: qh): cf.b<Int, Word>

    fun getWordsPageByQuery(query: qh): cf.b<Int, Word>

    fun observeWordsByStatus(status: Int): rs1<List<Word>>

    fun observeWordCount(id: Int): at1<Int>

    fun observeTotalWordCount(): at1<Int>

    fun observeWordsOfLesson(lessonId: Int): at1<List<Word>>

    fun observeWordsInLesson(lessonId: Int, wordIds: List<Int>): at1<List<Word>>

    fun observeWordsInLessonExcluding(lessonId: Int,
                                      wordIds: List<Int>,
                                      size: Int): at1<List<Word>>

    fun observeWordsExcluding(wordIds: List<Int>,
                              lessonId: Int,
                              size: Int): at1<List<Word>>

    fun observeWordsByIds(wordIds: List<Int>,
                          size: Int): at1<List<Word>>

    fun getWordStatus(wordId: Int): Int

    fun getWordCount(lessonId: Int): Int

    fun setWordsProgress(wordIds: List<Int>, status: Int)

    fun updateWordProgress(wordIds: List<Int>, status: Int, onlyIf: Boolean = false)

    /**
     * Uses the default onlyIf = false. A null callback is skipped.
     */
    fun updateWordProgressAndNotify(wordIds: List<Int>, status: Int,
                                    callback: (() -> Unit)?) {
        updateWordProgress(wordIds, status)
        callback?.invoke()
    }

    fun setWordsStatus(wordIds: List<Int>, status: Int)

    fun removeWords(wordIds: List<Int>)

    fun removeWordsAndThen(wordIds: List<Int>, endAction: () -> Unit) {
        removeWords(wordIds)
        endAction()
    }

    /**
     * An id of 0 marks a new word: it is inserted and linked to the lesson. Any other id is
     * updated in place. endAction runs once after the whole list, even when the list is empty.
     */
    fun addOrUpdateWords(lessonId: Int, words: List<Word>, endAction: () -> Unit) {
        for (word in words) {
            if (word.id == 0)
                // insertWord returns a Long row id, which is narrowed to Int for the LessonWord
                // link.
                insertLessonWord(LessonWord(lessonId, insertWord(word).toInt(), 0))
            else
                updateWord(word)
        }
        endAction()
    }

    fun insertWord(word: Word): Long

    fun insertLessonWord(lessonWord: LessonWord)

    fun resetLesson(lessonId: Int)

    fun resetLessonProgress(lessonId: Int)

    fun resetProgress(wordIds: List<Int>)

    fun setWordsLearnedFlag(wordIds: List<Int>, learned: Boolean)

    fun clearWordProgress(wordIds: List<Int>)

    fun markWordsLearned(wordIds: List<Int>)

    fun clearLessonWordStatus(lessonId: Int)

    fun setWordProgress(progress: Int, nextUpdateTime: Date, status: ProgressStatus,
                        wordId: Int)

    fun setWordProgressAndThen(word: Word, doAction: () -> Unit) {
        setWordProgress(word.progress, word.nextUpdateTime, word.currentStatus, word.id)
        doAction()
    }

    fun updateWord(word: Word)

    fun getLearnCount(wordId: Int): Int

    // Inserts the word unless the lesson already has a word with the same name and translations
    fun addWordToLesson(newWord: Word, lessonId: Int, endAction: () -> Unit) {
        // Only the first word matching by name in this lesson is compared.
        val exists = findWordsByNameAndLesson(newWord.name, lessonId).firstOrNull()
        var shouldInsert = exists == null
        exists?.translate?.forEachIndexed { index, translate ->
            val newTranslate = newWord.translate.getOrNull(index)
            // Translations are paired by index. New translations past the end of the existing list
            // are never compared.
            shouldInsert = !(newTranslate != null && translate.translate == newTranslate.translate)
        }
        if (exists == null || shouldInsert) {
            insertLessonWord(
                LessonWord(
                    lessonId,
                    insertWord(newWord.copy(id = 0, learned = false, known = false)).toInt(),
                    0
                )
            )
            // endAction runs only when a word was inserted.
            endAction()
        }
    }

    fun deleteLessonWords(lessonId: Int)

    fun getWordIdsInLesson(lessonId: Int): List<Int>

    fun getLearnedWordIds(lessonId: Int): List<Int> {
        // Runs one status query per word id in the lesson.
        return getWordIdsInLesson(lessonId).filter { getWordStatus(it) == 1 }
    }

    fun observeLessonWordsAsync(wordIds: List<Int>): at1<List<Word>>

    fun setWordsLearned(wordIds: List<Int>, learned: Boolean, lessonId: Int) {
        setWordsLearnedFlag(wordIds = wordIds, learned = learned)
        if (!learned) {
            // Ids go in batches of at most 100 per call, e.g. 250 ids become calls of 100, 100 and
            // 50.
            wordIds.filter { getLearnCount(it) == 0 }.chunked(100).forEach {
                setWordsStatus(it, 0)
            }
        } else {
            wordIds.chunked(100).forEach {
                setWordsProgress(it, lessonId)
            }
        }
    }

    /**
     * A null learned is handled the same as false and clears progress.
     */
    fun setWordsLearnedOrCleared(wordIds: List<Int>, learned: Boolean?, callback: (() -> Unit)?) {
        if (learned == true) {
            resetProgress(wordIds)
            markWordsLearned(wordIds)
        } else {
            clearWordProgress(wordIds)
        }
        callback?.invoke()
    }

    fun updateLessonWordsProgress(lessonId: Int, learned: Boolean, status: Int,
                                  excludedWordIds: List<Int>) {
        val wordIds = getWordIdsInLesson(lessonId)
        if (learned) {
            wordIds.filter { getLearnCount(it) == 0 }.chunked(100).forEach {
                setWordsStatus(it, 0)
            }
        } else {
            wordIds.chunked(100).forEach {
                setWordsProgress(it, status)
            }
            excludedWordIds.chunked(100).forEach {
                // Passes onlyIf = true, unlike the lesson-wide setWordsProgress call above it.
                updateWordProgress(it, status, true)
            }
        }
    }
}
