package unnamed

import com.torroro.words.domain.model.word.Lesson

/** LessonEditor's event after a save: the lesson as stored (a new one carries the id the insert gave). */
data class LessonSavedEvent(val lesson: Lesson)
