package unnamed

/** The host of a lesson screen learns which word the screen shows (null: none). */
interface WordSelectionListener {
    fun onWordSelected(wordId: Int?)
}
