package unnamed

/** The tips a lesson shows once (TipsInfo): on a new word, to add or skip it; on a known word of a yes/no training, to skip it; on pronunciation. */
enum class TipType {
    NEW_WORD_APPEARED_ADD_TO_LEARN,
    NEW_WORD_APPEARED_SKIP_IT,
    OLD_WORD_APPEARED_SKIP_IT,
    PRONUNCIATION
}
