package unnamed

import com.torroro.words.domain.model.word.Lesson

/**
 * A lesson as an item of a list (the app's; LessonItem.java is a library copy of the same name that
 * stays out). A tap on it opens the lesson.
 */
open class LessonItem(val lesson: Lesson)
