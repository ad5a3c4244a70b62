package unnamed

import unnamed.WordListItem as LessonItem2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torroro.words.R
import com.torroro.words.domain.model.word.Word

/*
 * What card review (CardReviewFragment, LoopingAdapter) uses and no file declares.
 */

/**
 * The cards of card review: one card per word, drawn by the words' card holder (WordViewHolder3);
 * hideTranslate hides the translations of every card.
 */
class CardStackAdapter(context: Context, private val params: CardParams) :
    RecyclerView.Adapter<CardStackAdapter.CardHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val words = ArrayList<LessonItem2>()

    private var hideTranslate: Boolean = false

    val isHideTranslate: Boolean
        get() = hideTranslate

    fun setHideTranslate(hide: Boolean) {
        hideTranslate = hide
    }

    fun setWords(list: List<LessonItem2>) {
        words.clear()
        words.addAll(list)
        notifyDataSetChanged()
    }

    fun getWord(position: Int): LessonItem2 = words[position]

    override fun getItemCount(): Int = words.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(inflater.inflate(R.layout.item_review_card, parent, false), params)

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.bind(words[position])
        holder.showTranslations(!isHideTranslate)
    }

    class CardHolder(view: View, params: CardParams) : WordViewHolder3(view, params) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : View> findViewById(id: Int): T = itemView.findViewById<View>(id) as T

        override fun bindWord(item: LessonItem2) {
        }

        fun showTranslations(show: Boolean) {
            findViewById<View>(ViewIds.subtitleContainer).visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
    }
}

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
