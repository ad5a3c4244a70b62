/*
 * Binds a word-lesson card in which the word is typed letter by letter, with child views found
 * through a per-holder cache. A full bind shows the word's hint, puts the lowercased translations
 * in the title and hides the secondary controls. Payload binds either set one letter or, when
 * input finishes, highlight the word, fade the allowed controls back in and report the word to the
 * listener.
 */
package unnamed

import unnamed.WordListItem.LessonCardItem as LessonWordItem
import unnamed.WordListItem as LessonItem2
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.torroro.ui.widget.RipplePulseLayout
import com.torroro.words.widget.LessonInputTextView
import com.torroro.words.widget.ProgressWidget
import com.google.android.material.button.MaterialButton

class WordLessonViewHolder(view: View, params: CardParams) : WordViewHolder3(view, params) {

    /**
     * Created on first lookup and keyed by view id; it lives as long as the holder.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks up child views of the container once and caches them by id.
    override fun <T : View> findViewById(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var resView = viewCache?.get(id)
        // A null result is stored too, but it reads back as null, so that id is looked up again
        // next time.
        if (resView == null) {
            val container = containerView!!
            resView = container.findViewById(id)
            viewCache?.set(id, resView)
        }

        return resView as T
    }

    override fun bind(item: LessonItem2) {
        super.bind(item)
        val wordView = findViewById<LessonInputTextView>(ViewIds.word)
        // This runs after super.bind, so every full rebind shows the hint again.
        wordView!!.showHint()
    }

    override fun bindWithPayloads(item: LessonItem2, payloads: List<Any>) {
        onBindPayloads(item, payloads)
        // The payloads are applied first; an empty list leads to a full bind.
        if (payloads.isNullOrEmpty()) bind(item)
    }

    /**
     * Left empty because the translations are shown in the title by bindTitle.
     */
    override fun bindTranslations(item: LessonItem2) { }

    @SuppressLint("DefaultLocale")
    override fun bindTitle(item: LessonItem2) {
        val titleView: TextView = findViewById<AppCompatTextView>(ViewIds.title)!!
        val text = item.word.translate.map {
            it.translate.toLowerCase()
        }.joinToString(separator)
        // For translations "Cat" and "Kitten" the title reads "cat", then separator, then
        // "kitten".
        titleView.text = text
    }

    override fun bindWord(item: LessonItem2) {
        val views = arrayOf<View>(
                findViewById<ImageView>(ViewIds.moreBtn)!!,
                findViewById<ProgressWidget>(ViewIds.progressView)!!,
                findViewById<RipplePulseLayout>(ViewIds.volumeBtn)!!,
                findViewById<TextView>(ViewIds.transcription)!!,
                findViewById<ImageView>(ViewIds.favoriteIcon)!!
        )
        setViewsVisible(false, views)
        // INVISIBLE keeps the button's space in the layout for its later fade-in; GONE is used
        // when examples never show.
        if(params.isExamplesHidden) findViewById<MaterialButton>(ViewIds.examplesBtn)!!.visibility = View.GONE
        else findViewById<MaterialButton>(ViewIds.examplesBtn)!!.visibility = View.INVISIBLE
    }

    override fun onBindPayloads(item: LessonItem2, payloads: List<Any>) {
        // Throws ClassCastException unless the item is a LessonCardItem, even when payloads is
        // empty.
        item as LessonWordItem
        payloads?.find { it is TypeLetterPayload }?.let { payload ->
            payload as TypeLetterPayload
            findViewById<LessonInputTextView>(ViewIds.word)!!.setLetter(payload.letter)
        }
        payloads?.find { it is LetterInputFinishedPayload }?.let { payload ->
            payload as LetterInputFinishedPayload
            findViewById<LessonInputTextView>(ViewIds.word)!!.showAccentBackground()
            // The volume button and transcription always return; the other views need
            // params.progress, and the favorite icon also needs the word to be a favorite.
            fadeInViews(200L, listOfNotNull(
                    if (params.progress != null) findViewById<ImageView>(ViewIds.moreBtn) else null,
                    if (params.progress != null) findViewById<ProgressWidget>(ViewIds.progressView) else null,
                    findViewById<RipplePulseLayout>(ViewIds.volumeBtn),
                    findViewById<TextView>(ViewIds.transcription),
                    if (params.progress != null && item.word.isFavorite) findViewById<ImageView>(ViewIds.favoriteIcon) else null,
                    if(!params.isExamplesHidden) findViewById<MaterialButton>(ViewIds.examplesBtn) else null
            ))
            params.listener.onWordClick(item.word.name, item.word.id, false, item.lessonType)
        }
    }
}
