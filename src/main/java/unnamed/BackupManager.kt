/*
 * Builds a JSON backup of word, lesson and user progress plus lessons and words read from
 * backupDao, writes it to a file, and restores such a file into backupDao. Both operations return
 * cold Observables, so each subscription runs the whole job again and emits BackupState stages as
 * it goes. Any failure becomes onError with a localized message in place of the original
 * exception. A restore first takes one paid-status value from billingManager and passes it to
 * backupDao.restoreBackup. Before that, filterProgress removes the user's own lessons and words
 * from the data.
 */
package unnamed

import android.content.Context
import com.torroro.words.R
import com.torroro.words.domain.model.BackupProgress
import com.torroro.words.domain.model.BackupStatus
import com.torroro.words.domain.model.LessonBackupProgress
import com.torroro.words.domain.model.WordBackupProgress
import com.torroro.words.domain.model.word.LessonWord
import com.torroro.words.domain.model.word.Word
import io.reactivex.Observable
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStreamReader

class BackupManager(
    private val context: Context,
    private val backupDao: ProgressDao,
    private val billingManager: BillingManager
) {

    // Drops progress entries that belong to the user's own lessons and words.
    private fun filterProgress(progress: BackupProgress): BackupProgress {
        // When ownLessonsWords is null, the elvis branches keep both progress lists unchanged. For
        // example, own lessonIds [5] against lessonProgress ids [3, 5] keep only 3.
        val ownLessonsWords = progress.ownLessonsWords
        val filteredLessonProgress: List<LessonBackupProgress> = ownLessonsWords?.run {
            val ownLessonIds = map { it.lessonId }
            progress.lessonProgress.filter {
                !ownLessonIds.contains(it.id)
            }
        } ?: progress.lessonProgress

        // Word progress is matched by WordBackupProgress.id against the wordId of each own entry,
        // the same way lessons are matched above.
        val filteredWordProgress: List<WordBackupProgress> = ownLessonsWords?.run {
            val ownWordIds = map { it.wordId }
            progress.wordProgress.filter {
                !ownWordIds.contains(it.id)
            }
        } ?: progress.wordProgress

        return progress.copy(wordProgress = filteredWordProgress, lessonProgress = filteredLessonProgress)
    }

    /**
     * The billing stream is passed through unchanged, so it can emit more than once.
     */
    fun isProVersion(): Observable<Boolean> = billingManager.observeProStatus()

    /**
     * The paid status as SettingsViewModel asks it before a backup or restore: read once per tap
     * (take(1)), so a later answer of the store does not run the backup or the offer again.
     */
    fun observeProStatus(): Observable<Boolean> = isProVersion().take(1)

    /**
     * A null outFilePath writes into the app's filesDir. The statuses arrive in the order
     * START_BACKUP, BACKUP_READ_DATA, BACKUP_DATA_ENCRYPTED, BACKUP_DATA_WRITE_TO_FILE.
     */
    fun createBackup(outFilePath: String? = null): Observable<BackupState> {
        return Observable.create<BackupState> {
            try {
                it.onNext(BackupState(BackupStatus.START_BACKUP))
                val wordProgress = backupDao.getWordProgressBackup()
                val lessonProgress = backupDao.getLessonBackupProgress()
                val userProgress = backupDao.getUserProgressBackup()
                val lessons = backupDao.getAllLessons().map { lesson -> lesson.copy() }
                val lessonWords = mutableListOf<LessonWord>()
                val words = mutableListOf<Word>()

                // Lesson ids are queried at most 100 at a time; 250 lessons make three calls, with
                // 100, 100 and 50 ids.
                lessons.chunked(100).forEach { currentLessons ->
                    val lessonIds = currentLessons.map { lesson -> lesson.id }
                    val lessonWordsFromDb = backupDao.getWordsByLessonIds(lessonIds)
                    words += lessonWordsFromDb
                    val metadata = backupDao.getLessonWords(lessonIds)
                    lessonWords += metadata
                }
                words += backupDao.getAllWords()
                // getAllWords can return words already read by lesson, and distinctBy keeps the
                // first copy of each id, so the lesson-loaded copy wins.
                val progress =
                    BackupProgress(wordProgress, lessonProgress, userProgress, lessons, words.distinctBy { word -> word.id } as MutableList<Word>, lessonWords)
                it.onNext(BackupState(BackupStatus.BACKUP_READ_DATA))
                val content = gson.toJson(progress)
                // This status is emitted right after serialization to JSON.
                it.onNext(BackupState(BackupStatus.BACKUP_DATA_ENCRYPTED))
                var dirPath = outFilePath
                if (outFilePath == null) {
                    dirPath = context.filesDir.absolutePath
                }
                // A file of the same name is replaced, because createFile deletes it before
                // writing.
                val fileName = context.resources.getString(R.string.app_name) + "_backup.backup"
                // A null result from createFile is turned into an exception, so the catch below
                // reports it as the backup error.
                val file = createFile(fileName, dirPath!!, content) ?: throw java.io.IOException(fileName)
                // Only a backup in the default directory reports its File. A given path gives the
                // status without one; a failed write is the backup error.
                if (outFilePath == null && file != null) {
                    it.onNext(BackupState(BackupStatus.BACKUP_DATA_WRITE_TO_FILE, file))
                } else {
                    it.onNext(BackupState(BackupStatus.BACKUP_DATA_WRITE_TO_FILE))
                }
            } catch (error: Exception) {
                it.onError(Throwable(context.getString(R.string.settings_backup_error)))
            }
            it.onComplete()
        }
    }

    fun restoreBackup(path: String): Observable<BackupState> {
        // Only the first paid-status value is used, so exactly one restore job runs; if billing
        // never emits, the restore never starts.
        return billingManager.observeProStatus()
            .take(1)
            .switchMap { isProVersion ->
                Observable.create<BackupState> {
                    val file = File(path)
                    // A missing file gives the access error, while any read, parse or write
                    // exception gives the file-failure error.
                    if (file.exists()) {
                        try {
                            it.onNext(BackupState(BackupStatus.START_BACKUP))
                            val fin = FileInputStream(file)
                            val reader = BufferedReader(InputStreamReader(fin))
                            val stringBuilder = StringBuilder()
                            while (true) {
                                val line = reader.readLine() ?: break
                                // Reading line by line and appending "\n" turns CRLF into LF and
                                // adds a trailing newline; the JSON parse is unaffected.
                                stringBuilder.append(line).append("\n")
                            }
                            reader.close()
                            val content = stringBuilder.toString()
                            fin.close()
                            it.onNext(BackupState(BackupStatus.RESTORE_FILE_READ))
                            // The type token gives Gson the full BackupProgress type to build.
                            val backup = gson.fromJson<BackupProgress>(content, BackupProgressTypeToken().type)
                            it.onNext(BackupState(BackupStatus.RESTORE_PARSE_DATA))
                            val backupProgress = filterProgress(backup)
                            backupDao.restoreBackup(backupProgress, isProVersion)
                            it.onNext(BackupState(BackupStatus.RESTORE_WRITE_DATA))
                        } catch (error: Exception) {
                            it.onError(Throwable(context.getString(R.string.settings_file_failure)))
                        }
                    } else {
                        it.onError(Throwable(context.getString(R.string.settings_file_restore_access)))
                    }
                    it.onComplete()
                }
            }
    }

    /**
     * mkdir creates only the last directory level. Write errors are printed and yield null instead
     * of being thrown.
     */
    private fun createFile(fileName: String, dirPath: String, content: String): File? {
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdir()
        }
        try {
            val gpxfile = File(dir, fileName)
            if (gpxfile.exists()) {
                gpxfile.delete()
            }
            val writer = FileWriter(gpxfile)
            writer.append(content)
            writer.flush()
            writer.close()
            return gpxfile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * file is set only for a backup written to the default directory.
     */
    data class BackupState(val backupStatus: BackupStatus, val file: File? = null)
}
