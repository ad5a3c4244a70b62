package unnamed

/**
 * The four groups of words on the lesson result screen (LessonFinishedFragment), in the order of its
 * sections: completed, repeated, new, and new ones the user did not know (refused).
 */
enum class WordType {
    COMPLETED_WORDS,
    REPEATED_WORDS,
    NEW_WORDS,
    NEW_REFUSED_WORDS
}
