package unnamed

/**
 * Partial updates of the constructor card (notifyItemChanged payloads): a letter typed on the
 * lesson keyboard, and the end of the word's input (finished = answered right).
 */
data class TypeLetterPayload(val letter: Char)

data class LetterInputFinishedPayload(val finished: Boolean)
