package unnamed

/** The row of a word's examples that searches Tatoeba for more: WordDetailsAdapter's own. */
val TatoebaItem: WordDetailsAdapter.TatoebaSearchDelegate.TatoebaItem
    get() = WordDetailsAdapter.TatoebaSearchDelegate.TatoebaItem.INSTANCE

/** The row of a word's examples that opens Context Reverso: WordDetailsAdapter's own. */
val ContextReversoItem: WordDetailsAdapter.ContextReversoDelegate.ContextReversoItem
    get() = WordDetailsAdapter.ContextReversoDelegate.ContextReversoItem.INSTANCE

/** One list of rows from lists of rows and single rows, in order. */
fun flatten(items: List<Any?>): List<Any> = items.flatMap { item ->
    when (item) {
        null -> emptyList()
        is List<*> -> item.filterNotNull()
        else -> listOf(item)
    }
}
