package unnamed

/**
 * The progress part of a lesson filter (the chips of groupChipProgress). LessonRepository gets it
 * as the filter of a category's lessons.
 */
enum class FilterOption {
    ADDED,
    IN_PROGRESS,
    COMPLETED,
    NOT_ADDED
}
