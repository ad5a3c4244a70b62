/*
 * Declares storage operations for words, lessons, lesson-word links and progress, and builds
 * restoreBackup on top of them. restoreBackup first applies per-word progress. When the backup
 * carries own lesson-word links, it deletes existing words and links and inserts the backed-up
 * words, lessons and links under new ids. It then applies lesson progress, inserts user progress
 * rows and, unless merging, deletes the lessons returned by mergeIds for purchased and free lesson
 * ids. The steps run in a fixed order, and later steps depend on earlier ones.
 */
package unnamed

import com.torroro.words.domain.model.BackupProgress
import com.torroro.words.domain.model.LessonBackupProgress
import com.torroro.words.domain.model.UserProgressBackupProgress
import com.torroro.words.domain.model.WordBackupProgress
import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.domain.model.word.LessonWord
import com.torroro.words.domain.model.word.ProgressStatus
import com.torroro.words.domain.model.word.Word
import java.util.Date

interface ProgressDao {

    fun insertWord(word: Word): Long

    fun insertLesson(lesson: Lesson): Long

    fun insertLessonWords(lessonWords: List<LessonWord>)

    fun insertUserProgress(id: Long, time: Long, countOfLearnedWords: Long, countOfNewWords: Long, countOfRepeats: Long)

    fun updateWordProgress(wordId: Int, isDeleted: Boolean, isDisabled: Boolean, isFavorite: Boolean, isNew: Boolean, nextUpdateTime: Date?, progress: Int, currentStatus: ProgressStatus)

    fun updateLessonProgress(lessonId: Int, added: Boolean, completed: Int, localId: Int)

    fun clearLessonProgress()

    fun deleteWordsByIds(wordIds: List<Int>)

    fun deleteLessonsByIds(lessonIds: List<Int>)

    fun deleteLessonWordsByLessonIds(lessonIds: List<Int>)

    fun getAllLessons(): List<Lesson>

    fun getAllWords(): List<Word>

    fun getLessonWords(lessonIds: List<Int>): List<LessonWord>

    fun getWordsByLessonIds(lessonIds: List<Int>): List<Word>

    fun getLessonLocalId(id: Int): Int

    fun mergeIds(purchasedIds: List<Int>, freeIds: List<Int>): List<Int>

    fun clearLessonWords()

    fun getUserProgressBackup(): List<UserProgressBackupProgress>

    fun getLessonBackupProgress(): List<LessonBackupProgress>

    fun getWordProgressBackup(): List<WordBackupProgress>

    /**
     * With shouldMerge false, the last step deletes the lessons from mergeIds of BillingManager's
     * purchased and free ids; with true, those lessons are kept.
     */
    fun restoreBackup(backup: BackupProgress, shouldMerge: Boolean) {
        backup.wordProgress.forEach {
            updateWordProgress(
                wordId = it.id,
                isDeleted = it.isDeleted,
                isDisabled = it.isDisabled,
                isFavorite = it.isFavorite,
                isNew = it.isNew,
                nextUpdateTime = it.nextUpdateTime,
                progress = it.progress,
                currentStatus = it.currentStatus
            )
        }

        // Existing lessons and words are replaced by the backed up ones, which get new ids
        if (!backup.ownLessonsWords.isNullOrEmpty()) {
            // Chunking keeps each id-list query to at most 100 ids; for example, 250 lessons give
            // calls with 100, 100 and 50 ids. The lessons themselves are not deleted in this loop.
            getAllLessons().chunked(100).forEach { part ->
                val ids = part.map { it.id }
                // Within each chunk, the words are looked up before their lesson links are
                // deleted.
                val words = getWordsByLessonIds(ids)
                deleteLessonWordsByLessonIds(ids)
                val wordIds = words.map { it.id }
                wordIds.chunked(100).forEach { wordsPart ->
                    deleteWordsByIds(wordsPart)
                }
            }
            // Any links left outside the chunks are removed here as well.
            clearLessonWords()

            // Maps each backup word id to its newly inserted id; for example, backup word 7 stored
            // as row 123 gives wordsToIds[7] = 123.
            val wordsToIds: MutableMap<Int, Int> = mutableMapOf()

            backup.ownWords?.forEach {
                // Setting id to 0 makes insertWord assign a fresh id instead of reusing the
                // backed-up one.
                val word = it.copy(id = 0)
                val id = insertWord(word)
                wordsToIds[it.id] = id.toInt()
            }

            val lessonToIds: MutableMap<Int, Int> = mutableMapOf()

            backup.ownLessons?.forEach {
                // Lessons get new ids the same way, recorded in lessonToIds.
                val lesson = it.copy(id = 0)
                val id = insertLesson(lesson)
                lessonToIds[it.id] = id.toInt()
            }

            val lessonWords: MutableList<LessonWord> = mutableListOf()

            // A link is kept only when both its lesson and its word were re-inserted above; links
            // pointing outside ownLessons or ownWords are dropped.
            backup.ownLessonsWords?.forEach {
                val lessonId = lessonToIds[it.lessonId]
                val wordId = wordsToIds[it.wordId]

                val lessonWord: LessonWord?

                if (lessonId != null && wordId != null) {
                    lessonWord = LessonWord(
                        lessonId,
                        wordId,
                        it.translateId
                    )
                } else {
                    lessonWord = null
                }

                lessonWord?.let { lessonWords.add(it) }
            }

            // All surviving links are written in a single call, which can be an empty list.
            insertLessonWords(lessonWords)
        }

        backup.lessonProgress.forEach {
            // The local id is read per lesson from storage, so it reflects the lessons present
            // after any replacement above.
            val lessonLocalId = getLessonLocalId(it.id)

            updateLessonProgress(
                lessonId = it.id,
                added = it.added,
                completed = it.completed,
                localId = lessonLocalId
            )
        }

        clearLessonProgress()

        backup.userProgress.forEach {
            // User progress rows are inserted with the ids and counts taken from the backup.
            insertUserProgress(
                id = it.id,
                time = it.time,
                countOfLearnedWords = it.countOfLearnedWords,
                countOfNewWords = it.countOfNewWords,
                countOfRepeats = it.countOfRepeats
            )
        }

        if (!shouldMerge) {
            deleteLessonsByIds(mergeIds(BillingManager.getPurchasedLessonIds(), BillingManager.getFreeLessonIds()))
        }
    }
}
