package unnamed

import com.torroro.words.domain.model.word.LessonWord

/**
 * The lessonsAndWords links between lessons and words.
 */
interface LessonWordDao {
    fun insertLessonWords(lessonWords: List<LessonWord>)

    fun getLessonWords(lessonId: Int): List<LessonWord>

    fun deleteLessonWord(lessonId: Int, wordId: Int)
}
