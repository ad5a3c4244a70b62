package unnamed

import com.torroro.words.domain.model.LessonType
import java.io.Serializable

/**
 * What a finished lesson hands to the result screen (LessonFinishedFragment): its type, the lesson
 * it ran on (null for words from every lesson), and the words answered in it. The trainings fill
 * newCorrectIds/newWrongIds (new words by answer) and repeatIds (words already in study); the
 * brainstorming fills the three counts.
 */
class LessonParams(val lessonType: LessonType, val lessonId: Int?) : Serializable {

    val newCorrectIds: MutableList<Int> = ArrayList()
    val newWrongIds: MutableList<Int> = ArrayList()
    val repeatIds: MutableList<Int> = ArrayList()

    var learnedCount: Int = 0
    var repeatedCount: Int = 0
    var skippedCount: Int = 0

    /** The lesson whose words the result screen counts (the same as lessonId). */
    val categoryId: Int?
        get() = lessonId

    /** New words the lesson put in study (the ones the user did not know), each once. */
    val newWordIds: List<Int>
        get() = newWrongIds.distinct()

    /** New words the user skipped as known (never answered wrong in the lesson). */
    val refusedWordIds: List<Int>
        get() = newCorrectIds.distinct().filterNot { newWrongIds.contains(it) }

    /** Every word the lesson keeps in study, each once (the skipped ones left out). */
    val wordIds: List<Int>
        get() = (newWrongIds + repeatIds).distinct()

    val newWords: List<Int>
        get() = newWordIds

    /** Words already in study that were repeated. */
    val oldWords: List<Int>
        get() = repeatIds.distinct().filterNot { newWordIds.contains(it) }
}
