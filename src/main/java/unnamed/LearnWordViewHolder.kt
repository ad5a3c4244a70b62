/*
 * Binds a lesson card on which the user recalls a word from its translations and then says it
 * aloud. bind shows the translations as the title, hides the word and the card's controls, and
 * offers a hint button that reveals the word and a speak button. Speech events arrive as payloads.
 * A start payload shows a pronunciation prompt. A result payload is checked against the word: on a
 * match the card reveals its controls, turns the text green, reports through onRememberClicked and
 * speaks the word; otherwise the recognized text flashes red.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.torroro.ui.widget.RipplePulseLayout
import com.torroro.words.R
import com.torroro.words.domain.model.LessonType
import com.torroro.words.widget.ProgressWidget
import com.google.android.material.button.MaterialButton

/**
 * params2 supplies the speech handler and the progress target. onRememberClicked is invoked once
 * for each speech result that matches the word.
 */
class LearnWordViewHolder(
    view: View,
    private val params2: ListCardParams,
    private val onRememberClicked: () -> Unit
) : WordViewHolder3(view, params2) {

    /**
     * The colors are resolved once, when the holder is constructed, and reused by every bind and
     * animation.
     */
    private val colorLight = getColorFromRes(context, R.color.text_color_light)
    private val colorDark = getColorFromRes(context, R.color.text_color_dark)
    private val colorGreenDark = getColorFromRes(context, R.color.greenDark)
    private val colorRed = getColorFromRes(context, R.color.red_5)

    /**
     * Shared by both textColor animators, so the integers are interpolated as ARGB colors rather
     * than as plain numbers.
     */
    private val argbEvaluator = ArgbEvaluator()

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = itemView.findViewById<View>(id) as T

    // The card's menu and the word's transcription, the parts of a card's bind not done below.
    private fun bindContent(item: WordListItem) {
        bindMoreMenu(item)
        findViewById<TextView>(R.id.transcription).text = item.word.transcription
    }

    @SuppressLint("DefaultLocale")
    override fun bind(item: WordListItem) {
        // bindTranslations first hides the menu, progress, favorite icon and examples button; the
        // matched-speech branch of onBindPayloads later fades them back in.
        bindTranslations(item)
        bindContent(item)
        bindTitle(item)
        bindWord(item)
        itemView.findViewById<RipplePulseLayout>(R.id.volumeBtn).setOnClickListener {
            itemView.findViewById<RipplePulseLayout>(R.id.volumeBtn).startPulse()
            params2.speechHandler().speak(
                item.word.name,
                item.word.id,
                true,
                LessonType.PRONUNCIATION
            )
        }
        // Progress values are set only for added words, and the view stays hidden until a spoken
        // match reveals it.
        if (item.isAdded) {
            itemView.findViewById<ProgressWidget>(R.id.progressView).wordProgressDone = params2.wordProgress()
            itemView.findViewById<ProgressWidget>(R.id.progressView).progress = item.word.progress
        }
        bindExamples(item)

        itemView.findViewById<MaterialButton>(R.id.hintBtn).visibility = View.VISIBLE
        itemView.findViewById<MaterialButton>(R.id.hintBtn).setOnClickListener {
            // After the 200 ms fade the button is set to GONE and its alpha is restored to 1, so
            // it is fully opaque the next time bind makes it visible.
            itemView.findViewById<MaterialButton>(R.id.hintBtn).fadeOut(200) {
                itemView.findViewById<MaterialButton>(R.id.hintBtn).visibility = View.GONE
                itemView.findViewById<MaterialButton>(R.id.hintBtn).alpha = 1f
                fadeInViews(
                    200,
                    listOfNotNull(
                        itemView.findViewById<TextView>(R.id.hintText),
                        itemView.findViewById<RipplePulseLayout>(R.id.volumeBtn)
                    )
                )
            }
        }

        // Resetting the hint views on every bind keeps a recycled holder from showing the previous
        // word's hint.
        itemView.findViewById<TextView>(R.id.hintText).text = item.word.name.capitalize()
        itemView.findViewById<TextView>(R.id.hintText).visibility = View.GONE
        itemView.findViewById<RipplePulseLayout>(R.id.volumeBtn).visibility = View.GONE
    }

    override fun bindWithPayloads(item: WordListItem, payloads: List<Any>) {
        onBindPayloads(item, payloads)
        // Payload updates run first; a full bind runs only when no payloads were given, and it
        // also resets the hidden state.
        if (payloads.isNullOrEmpty()) {
            bind(item)
        }
    }

    @SuppressLint("DefaultLocale")
    override fun bindWord(item: WordListItem) {
        // This view carries the prompt and the recognized text, so it stays hidden until a speech
        // payload arrives.
        itemView.findViewById<TextView>(R.id.word).visibility = View.GONE
    }

    @SuppressLint("DefaultLocale")
    override fun bindTitle(item: WordListItem) {
        // Translations are lowercased and joined, so "Run" and "Go" become "run" and "go" with the
        // separator between them.
        itemView.findViewById<TextView>(R.id.title).text = item.word.translate.map {
            it.translate.toLowerCase()
        }.joinToString(separator)
    }

    override fun bindTranslations(item: WordListItem) {
        ViewExtensionsKt.setViewsVisible(
            false,
            itemView.findViewById<ImageView>(R.id.moreBtn),
            itemView.findViewById<ProgressWidget>(R.id.progressView),
            itemView.findViewById<ImageView>(R.id.favoriteIcon)
        )

        val examplesBtn =
            itemView.findViewById<MaterialButton>(R.id.examplesBtn)
        // INVISIBLE rather than GONE keeps the button's layout space, so fading it in later does
        // not shift the card.
        examplesBtn.visibility = View.INVISIBLE
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onBindPayloads(item: WordListItem, payloads: List<Any>) {
        // Any item other than LessonCardItem fails here with ClassCastException.
        val itm = item as WordListItem.LessonCardItem
        if (payloads != null) {
            val payload = payloads.filterIsInstance<StartSpeechPayload>().firstOrNull()
            if (payload != null) {
                itemView.findViewById<TextView>(R.id.word).setTextColor(colorLight)
                itemView.findViewById<TextView>(R.id.word).text =
                    context.getString(R.string.lesson_title_pronunciation)
                itemView.findViewById<TextView>(R.id.word).visibility = View.VISIBLE
            }
        }
        if (payloads != null) {
            val payload = payloads.filterIsInstance<SpeechResultPayload>().firstOrNull()
            if (payload != null) {
                itemView.findViewById<TextView>(R.id.word).setTextColor(colorDark)

                // Punctuation in the word is replaced by spaces before comparing with recognized phrases
                val possibleValues = payload.results.firstOrNull {
                    // Only the word side is normalized, and the first matching result wins:
                    // "well-known" becomes "well known", which matches a recognized "Well known".
                    it.toLowerCase() == item.word.name.toLowerCase().replace("[:.\\-,]+".toRegex(), " ")
                }
                if (possibleValues != null) {
                    itemView.findViewById<TextView>(R.id.word).text = possibleValues
                    onRememberClicked.invoke()
                    fadeInViews(
                        200, listOfNotNull(
                            itemView.findViewById<ImageView>(R.id.moreBtn),
                            itemView.findViewById<ProgressWidget>(R.id.progressView),
                            if (item.word.isFavorite) itemView.findViewById<ImageView>(R.id.favoriteIcon) else null,
                            itemView.findViewById<MaterialButton>(R.id.examplesBtn),
                        )
                    )
                    fadeOutViews(
                        200, listOf(
                            itemView.findViewById<TextView>(R.id.hintText),
                            itemView.findViewById<RipplePulseLayout>(R.id.volumeBtn),
                            itemView.findViewById<MaterialButton>(R.id.hintBtn)
                        )
                    )

                    // On a match, the text color fades from dark to green over 1000 ms.
                    ObjectAnimator.ofInt(itemView.findViewById<TextView>(R.id.word),
                        "textColor",
                        colorDark,
                        colorGreenDark).apply {
                        setEvaluator(argbEvaluator)
                        duration = 1000
                        start()
                    }

                    params2.speechHandler().speak(
                        item.word.name,
                        item.word.id,
                        false,
                        itm.lessonType
                    )
                } else {
                    // On a mismatch the first recognized phrase is shown; if there are no results,
                    // the text is left unchanged.
                    val newValue = payload.results.getOrNull(0)
                    if (newValue != null) {
                        itemView.findViewById<TextView>(R.id.word).text = newValue
                    }
                    // The four colors are evenly spaced keyframes over 1000 ms, so the text turns
                    // red, stays red through the middle third and then returns to dark.
                    ObjectAnimator.ofInt(itemView.findViewById<TextView>(R.id.word),
                        "textColor",
                        colorDark,
                        colorRed,
                        colorRed,
                        colorDark).apply {
                        setEvaluator(argbEvaluator)
                        duration = 1000
                        start()
                    }
                }
            }
        }
    }

}
