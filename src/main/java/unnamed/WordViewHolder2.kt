/*
 * Binds a Word to a list row: its name goes in one text view, and its translations, lowercased in
 * the default locale and joined with "; ", go in the other.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.torroro.words.domain.model.word.Word
import java.util.Locale

class WordViewHolder2(itemView: View, val onClickSuggest: (Word) -> Unit) :
    BaseViewHolder<Word>(itemView) {

    private val separator = "; "

    @SuppressLint("DefaultLocale")
    override fun bind(value: Word) {
        itemView.findViewById<TextView>(ViewIds.assetName)!!.text = value.name
        // For example, translations "Casa" and "HOGAR" show as "casa; hogar".
        itemView.findViewById<TextView>(ViewIds.assetTicker)!!.text =
                value.translate.map { it.translate.lowercase(Locale.getDefault()) }.joinToString(separator)

        // The click listener is replaced on each bind, so a recycled row reports the word it
        // currently shows.
        itemView.setOnClickListener { onClickSuggest(value) }
    }
}
