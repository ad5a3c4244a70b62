package unnamed

import com.torroro.words.domain.model.word.Lesson

/**
 * A catalog row (LessonShelfAdapter): a category and the lessons shown in it; count is the number
 * of lessons the category holds, which may exceed those shown.
 */
data class LessonCategoryItem(val category: CatalogTagView, val lessons: List<@JvmWildcard Lesson>, val count: Int)
