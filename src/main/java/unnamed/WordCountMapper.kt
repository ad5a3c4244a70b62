/*
 * Reduces a word list to its size for the finish-screen counts.
 */
package unnamed

import com.torroro.words.domain.model.word.Word
import io.reactivex.functions.Function

object WordCountMapper : Function<List<Word>, Int> {
  override fun apply(t: List<Word>): Int {
    return t.size
  }
}
