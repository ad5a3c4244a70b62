/*
 * Wraps each repository word as a FinishedWord tagged NEW_REFUSED_WORDS, keeping list order, for
 * the lesson-finish zip.
 */
package unnamed

import com.torroro.words.domain.model.word.Word
import io.reactivex.functions.Function

object RefusedWordsMapper : Function<List<Word>, List<FinishedWord>> {
  override fun apply(words: List<Word>): List<FinishedWord> {
    return words.map { FinishedWord(it, WordType.NEW_REFUSED_WORDS) }
  }
}
