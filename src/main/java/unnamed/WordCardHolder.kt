/*
 * Card view holder for a training where the user picks the right variant for a word or for its
 * translations. bindWord resets the visibility of each part for the lesson type, and bindVariants
 * then builds one tappable TextView per variant. A tap on the correct variant reports accept or
 * reject to the listener and then calls applyVariantState, which reveals the answer. The
 * pendingSelection flag is shared across taps on the same card and is cleared on every bind.
 * onBindPayloads replays the reveal when a VariantSelectedEvent payload arrives, and it pulses the
 * volume button on a VolumeEvent.
 */
package unnamed

import unnamed.WordListItem.LessonCardItem
import unnamed.WordListItem as LessonItem
import android.annotation.SuppressLint
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.torroro.words.R
import com.torroro.words.domain.model.LessonType
import kotlinx.android.synthetic.main.item_lesson_card.view.*

open class WordCardHolder(view: View, params: CardParams, private val listener: ItemDecisionListener)
    : WordViewHolder3(view, params) {

    // Set once a wrong variant was picked before the correct one
    private var pendingSelection: Boolean = false

    // The trainings' delegate (WordTranslateDelegate) hands its adapter params on; they are the
    // card params of the training.
    constructor(view: View, params: CardAdapterParams, listener: ItemDecisionListener) :
            this(view, params as CardParams, listener)

    // The cast is unchecked: a wrong T only fails where the caller uses the result.
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = itemView.findViewById<View>(id) as T

    // Only word-to-translation cards with more than one translation, outside review, get this
    // text. It lists every translation lowercased and joined by separator, so two translations Run
    // and Go become run, separator, go. The subtitle stays hidden until applyVariantState fades it
    // in.
    override fun bindTranslations(item: LessonItem) {
        item as LessonCardItem
        if (item.word.translate.size > 1 && item.lessonType == LessonType.WORD_TRANSLATE && !params.isReview) {
            itemView.subtitleContainer.text = item.word.translate.map { it.translate!!.toLowerCase() }.joinToString(separator = separator)
        }
    }

    @SuppressLint("DefaultLocale")
    override fun bindTitle(item: LessonItem) {
        item as LessonCardItem
        // For TRANSLATE_WORD the title is the question itself, the joined translations; other
        // lesson types leave the title as it is.
        when (item.lessonType) {
            LessonType.WORD_TRANSLATE ->
                itemView.title.text = item.word.name.capitalize()
            LessonType.TRANSLATE_WORD ->
                itemView.title.text = item.word.translate.map { it.translate!!.toLowerCase() }.joinToString(separator = separator)
            else -> {}
        }
    }

    override fun bindWord(item: LessonItem) {
        item as LessonCardItem
        // GONE in review removes the examples button for good; otherwise INVISIBLE keeps its
        // space, so fading it in later does not shift the layout.
        if (params.isReview) {
            itemView.examplesBtn.visibility = View.GONE
        } else {
            itemView.examplesBtn.visibility = View.INVISIBLE
        }
        itemView.progressView.visibility = View.GONE
        itemView.moreBtn.visibility = View.GONE
        itemView.favoriteIcon.visibility = View.GONE
        itemView.newTag.visibility = if (item.word.isNew) View.VISIBLE else View.GONE
        when (item.lessonType) {
            LessonType.WORD_TRANSLATE -> {
                itemView.title.visibility = View.VISIBLE
                itemView.volumeBtn.visibility = View.VISIBLE
                if (itemView.transcription.text.isNotEmpty()) itemView.transcription.visibility = View.VISIBLE
            }
            // For TRANSLATE_WORD the answer word is the title, so its volume button and
            // transcription stay hidden until applyVariantState shows them.
            LessonType.TRANSLATE_WORD -> {
                itemView.title.visibility = View.VISIBLE
                itemView.volumeBtn.visibility = View.INVISIBLE
                itemView.transcription.visibility = View.GONE
            }
            else -> {}
        }
        bindVariants(item)
    }

    override fun onBindPayloads(item: LessonItem, payloads: List<Any>) {
        item as LessonCardItem
        if (payloads != null) {
            // The correct variant is found by the tag true set in bindVariants and is revealed as
            // if it had been tapped, but the listener is not told.
            if (payloads.any { it is VariantSelectedEvent }) {
                val correctView = itemView.variantsGroup.children.firstOrNull { it.tag == true }
                if (correctView != null) {
                    correctView.isEnabled = false
                    correctView.isSelected = true
                    applyVariantState(correctView, item)
                }
            }

            if (payloads.any { it is VolumeEvent }) {
                itemView.volumeBtn.startPulse()
            }
        }
    }

    // Variants are rebuilt from scratch on every bind. removeAllViews detaches the old views,
    // which lets the delayed check in applyVariantState notice a rebind. Each TextView's tag holds
    // whether it is correct, and only the correct one gets the right-answer selector background.
    private fun bindVariants(item: LessonCardItem) {
        pendingSelection = false
        itemView.subtitleContainer.visibility = View.GONE
        itemView.variantsGroup.removeAllViews()
        itemView.variantsGroup.alpha = 1f
        item.variants.forEachIndexed { i, variant ->
            val tv = inflater.inflate(R.layout.item_variant, itemView.mainInfoCardContainer, false) as TextView
            tv.text = variant.value
            tv.tag = variant.isCorrect
            if (variant.isCorrect) {
                tv.background = ContextCompat.getDrawable(context, R.drawable.variant_background_selector_right)
            }
            // A tap on a wrong variant marks it selected and sets pendingSelection. A later tap on
            // the correct one then reports onItemRejected instead of onItemAccepted: for example,
            // wrong then correct is rejected. The correct view is disabled afterwards so it
            // reports only once, while wrong variants stay enabled.
            tv.setOnClickListener {
                it.isSelected = true
                if (variant.isCorrect) {
                    if (!pendingSelection) {
                        listener.onItemAccepted(item)
                        // Progress is counted and animated only when the training has progress
                        // params.
                        if (params.progress != null) {
                            itemView.progressView.incrementProgress()
                            animateProgressTag()
                        }
                    } else {
                        listener.onItemRejected(item)
                    }
                    applyVariantState(it, item)
                    it.isEnabled = false
                } else {
                    pendingSelection = true
                }
            }
            itemView.variantsGroup.addView(tv)
        }
    }

    // The progress tag animation (ViewAnimations), called with the view first.
    private fun fadeInOutWithTranslationXY(view: View, duration: Long, startDelay: Long, x: Float, y: Float) =
            view.fadeInOutWithTranslationXY(duration, startDelay, x, y)

    private fun animateProgressTag() {
        val tv = itemView.progressTag
        val x = tv.translationX
        val y = tv.translationY
        // The fade runs 800 ms after a 300 ms delay, and the tag's current translation is passed
        // as both the x and y values.
        fadeInOutWithTranslationXY(tv, 800, 300, x, y)
    }

    private fun applyVariantState(v: View, item: LessonCardItem) {
        // The same condition as bindTranslations, so the subtitle only fades in when it has text.
        // After 500 ms the variants dim to 0.1 alpha over 300 ms while the translations fade in.
        if (item.lessonType == LessonType.WORD_TRANSLATE && item.word.translate.size > 1 && !params.isReview) {
            v.postDelayed({
                // A rebind removes this variant view from the group; the new item is left as it is.
                if (v.parent !== itemView.variantsGroup) return@postDelayed
                itemView.variantsGroup.animate()
                        .alpha(.1f)
                        .setDuration(300)
                        .start()
                itemView.subtitleContainer.fadeIn(duration = 300)
            }, 500)
        }
        if (!params.isReview) itemView.examplesBtn.fadeIn(duration = 200L)
        // AutoTransition animates the layout change as the answer word, its transcription (only if
        // it has text) and the volume button appear.
        if (item.lessonType == LessonType.TRANSLATE_WORD) {
            TransitionManager.beginDelayedTransition(itemView.mainInfoCardContainer, AutoTransition())
            if (itemView.transcription.text.isNotEmpty()) itemView.transcription.visibility = View.VISIBLE
            itemView.volumeBtn.visibility = View.VISIBLE
            itemView.title.visibility = View.VISIBLE
        }
        // The favorite icon, progress view and more button appear only when params.progress is
        // set, and the favorite icon also needs the word to be a favorite.
        itemView.favoriteIcon.visibility = if (params.progress != null && item.word.isFavorite) View.VISIBLE else View.GONE
        itemView.progressView.visibility = if (params.progress != null) View.VISIBLE else View.GONE
        itemView.moreBtn.visibility = if (params.progress != null) View.VISIBLE else View.GONE
        params.analytics.trackWordClicked(item.word.name, item.word.id, false, item.lessonType)
    }
}
