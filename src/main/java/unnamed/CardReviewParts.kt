package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.torroro.words.domain.model.word.Word

/*
 * What card review (CardReviewFragment, LoopingAdapter) uses and no file declares.
 */

/** A lesson picked in LessonPickerDialog (its value is the Lesson). */
typealias ListItem = BottomSheetItem<*>

/** A short message over a fragment's screen, with an optional action button besides OK. */
class MessageDialog(private val fragment: Fragment) {
    private var message: Int = 0
    private var button: Int = 0
    private var buttonListener: View.OnClickListener? = null

    fun reset() {
        message = 0
        button = 0
        buttonListener = null
    }

    fun setMessage(@StringRes message: Int) {
        this.message = message
    }

    fun setButton(@StringRes button: Int) {
        this.button = button
    }

    fun setButtonClickListener(listener: View.OnClickListener) {
        buttonListener = listener
    }

    fun show(): AlertDialog? {
        val context = fragment.context ?: return null
        val builder = AlertDialog.Builder(context)
        if (message != 0) builder.setMessage(message)
        if (button != 0) {
            val listener = buttonListener
            builder.setPositiveButton(button) { _, _ -> listener?.onClick(null) }
            builder.setNegativeButton(android.R.string.cancel, null)
        } else {
            builder.setPositiveButton(android.R.string.ok, null)
        }
        return builder.show()
    }
}

/** Writes about a word (its name, transcription and translations) by email, e.g. to report an error. */
object WordShareHelper {
    fun share(context: Context, word: Word, address: String, useChooser: Boolean) {
        val text = listOf(word.name, word.transcription, word.translate.joinToString("; ") { it.translate })
            .filter { it.isNotEmpty() }
            .joinToString("\n")
        EmailHelper.sendEmail(context, text, address, useChooser)
    }
}

/** A card's word and whether it is in study, with the given ones changed (card review's edits). */
fun WordListItem.copy(word: Word = this.word, isAdded: Boolean = this.isAdded): WordListItem =
    WordListItem(word, isAdded)
