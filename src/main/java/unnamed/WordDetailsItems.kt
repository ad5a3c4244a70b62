package unnamed

/** The row of a word's examples that searches Tatoeba for more (WordDetailsAdapter). */
object TatoebaItem

/** The row of a word's examples that opens Context Reverso (WordDetailsAdapter). */
object ContextReversoItem

/** One list of rows from lists of rows and single rows, in order. */
fun flatten(items: List<Any?>): List<Any> = items.flatMap { item ->
    when (item) {
        null -> emptyList()
        is List<*> -> item.filterNotNull()
        else -> listOf(item)
    }
}
