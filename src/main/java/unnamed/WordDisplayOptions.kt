package unnamed

/**
 * How a word row of the search list is drawn (WordListViewModel.getDisplayOptions, WordItemDelegate):
 * the word's progress is shown out of maxProgress repeats.
 */
data class WordDisplayOptions(val maxProgress: Int)
