/*
 * Holds the words of card review, one card each, drawn by CardHolder on top of WordViewHolder3.
 * setWords copies the whole list in and redraws every card. setHideTranslate only stores the flag,
 * and onBindViewHolder applies it, so cards already bound keep their old state until the list
 * redraws them.
 */
package unnamed

import unnamed.WordListItem as LessonItem2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torroro.words.R

/**
 * The cards of card review: one card per word, drawn by the words' card holder (WordViewHolder3);
 * hideTranslate hides the translations of every card.
 */
class CardStackAdapter(context: Context, private val params: CardParams) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CardHolder(inflater.inflate(R.layout.item_review_card, parent, false), params)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CardHolder
        holder.bind(words[position])
        // Applied on every bind, since a recycled holder still shows the subtitle state of the
        // card it drew before.
        holder.showTranslations(!isHideTranslate)
    }

    class CardHolder(view: View, params: CardParams) : WordViewHolder3(view, params) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : View> findViewById(id: Int): T = itemView.findViewById<View>(id) as T

        override fun bindWord(item: LessonItem2) {
        }

        fun showTranslations(show: Boolean) {
            // INVISIBLE rather than GONE keeps the subtitle's space, so the card keeps its size
            // when translations are hidden.
            findViewById<View>(ViewIds.subtitleContainer).visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
    }
}

