package unnamed

/**
 * Where a word stands in a text: the word itself and its forms that begin with it ("cat" in
 * "Cats sleep"), in any case, as a whole word. A phrase matches with any spacing between its words.
 */
class WordPattern private constructor(val regex: Regex) {

    fun findAll(text: CharSequence): Sequence<IntRange> = regex.findAll(text).map { it.range }

    companion object {
        @JvmStatic
        fun of(word: String): WordPattern {
            val parts = word.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.map { Regex.escape(it) }
            val body = if (parts.isEmpty()) "(?!)" else parts.joinToString("\\s+")
            return WordPattern(Regex("(?<![\\p{L}\\p{N}])$body[\\p{L}\\p{N}]*", RegexOption.IGNORE_CASE))
        }
    }
}
