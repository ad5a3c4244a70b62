package unnamed

import android.annotation.SuppressLint
import android.view.View
import kotlinx.android.synthetic.main.item_lesson_card.view.*

/**
 * Card of the audio lessons (AUDIO_TRANSLATE): the word is heard, not read, and the user picks its
 * translation among the variants. The word and its transcription show once the right variant is
 * picked; the rest (variants, progress, menu, examples) is the word-translate card's.
 */
class AudioCardViewHolder(view: View, params: CardParams, listener: ItemDecisionListener)
    : WordCardHolder(view, params, RevealingListener(view, listener)) {

    @SuppressLint("DefaultLocale")
    override fun bindTitle(item: WordListItem) {
        itemView.title.text = item.word.name.capitalize()
    }

    override fun bindWord(item: WordListItem) {
        super.bindWord(item)
        // Hidden, not gone, so the card keeps its height when the word comes up.
        itemView.title.visibility = View.INVISIBLE
        itemView.transcription.visibility = View.GONE
        itemView.volumeBtn.visibility = View.VISIBLE
    }

    /** Binds with the partial updates, as AudioCardAdapterDelegate calls it. */
    fun bind(item: WordListItem, payloads: List<Any>) = bindWithPayloads(item, payloads)

    /** Shows the card's word when the right variant is picked, then passes the decision on. */
    private class RevealingListener(private val view: View, private val listener: ItemDecisionListener)
        : ItemDecisionListener {

        override fun onItemAccepted(lessonCardItem: WordListItem.LessonCardItem) {
            reveal()
            listener.onItemAccepted(lessonCardItem)
        }

        override fun onItemRejected(lessonCardItem: WordListItem.LessonCardItem) {
            reveal()
            listener.onItemRejected(lessonCardItem)
        }

        private fun reveal() {
            view.title.fadeIn(200L)
            if (view.transcription.text.isNotEmpty()) view.transcription.fadeIn(200L)
        }
    }
}
