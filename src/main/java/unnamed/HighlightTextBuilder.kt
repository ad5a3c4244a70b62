/*
 * Colours each match of a WordPattern in a text and returns the text with those spans.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** A text with the places a pattern matches shown in the highlight colour. */
class HighlightTextBuilder(text: String) {
    private val spannable = SpannableString(text)
    private var highlightColor: Int = Color.BLUE

    fun setHighlightColor(color: Int) {
        highlightColor = color
    }

    fun highlight(pattern: WordPattern, callback: PatternCallback) {
        // Ranges are inclusive but span ends exclusive, so 2..4 spans 2 to 5; spans add up across
        // calls.
        pattern.findAll(spannable).forEach { range ->
            spannable.setSpan(ForegroundColorSpan(highlightColor), range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        callback.onComplete()
    }

    fun build(): CharSequence = spannable
}
