/*
 * Binds a flash-card word row whose layout depends on a translate-mode flag and on whether the
 * word is new. Title and subtitle swap roles: in translate mode a known word shows its lowercased
 * translations as the title and its capitalized name below it, and otherwise the reverse. bindWord
 * starts a known word collapsed, with extra info, progress, favorite and more buttons hidden
 * behind a show-more button whose click animates them into view. All view lookups go through a
 * per-holder id cache filled from the container view.
 */
package unnamed

import unnamed.WordListItem.LessonCardItem as LessonWordItem
import unnamed.WordListItem as LessonItem
import android.annotation.SuppressLint
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.torroro.ui.widget.RipplePulseLayout
import com.torroro.words.widget.ProgressWidget
import com.google.android.material.button.MaterialButton

@SuppressLint("CheckResult")
class FlashCardViewHolder(view: View, params: CardParams,
                          private val flashCardTranslateMode: BooleanProvider<Boolean>)
    : WordViewHolder3(view, params) {

    /**
     * Maps a view id to the view found under containerView. A null result is stored, but the
     * lookup only tests for null, so that id is searched again on the next call.
     */
    private var viewCache = hashMapOf<Int, View?>()

    // Looks up views inside the container view and caches them by id.
    override fun <T : View> findViewById(id: Int): T {
        var cache = viewCache[id]
        if (cache == null) {
            val container = containerView!!
            cache = container.findViewById(id)
            viewCache.put(id, cache)
        }
        // Unchecked cast: a view of the wrong type fails only where the caller uses it.
        return cache as T
    }

    @SuppressLint("DefaultLocale")
    override fun bindTranslations(item: LessonItem) {
        // Translate mode affects known words only; a new word always gets its translations here.
        if (flashCardTranslateMode.get() && !item.word.isNew) {
            (findViewById(ViewIds.subtitleContainer) as AppCompatTextView).let {
                it.text = item.word.name.capitalize()
            }
        } else {
            (findViewById(ViewIds.subtitleContainer) as AppCompatTextView).let {
                // Each translation is lowercased and then joined, so "Cat" and "Kitty" become
                // "cat", then separator, then "kitty".
                val content = item.word.translate
                        .map { it.translate.toLowerCase() }
                        .joinToString(separator = separator)
                it.text = content
            }
        }
    }


    @SuppressLint("DefaultLocale")
    override fun bindTitle(item: LessonItem) {
        // Mirrors bindTranslations, so the title and subtitle always show opposite content for the
        // same word.
        if (flashCardTranslateMode.get() && !item.word.isNew) {
            (findViewById(ViewIds.title) as AppCompatTextView).let {
                val content = item.word.translate
                        .map { it.translate.toLowerCase() }
                        .joinToString(separator = separator)
                it.text = content
            }
        } else {
            (findViewById(ViewIds.title) as AppCompatTextView).let {
                it.text = item.word.name.capitalize()
            }
        }
    }


    override fun bindWord(item: LessonItem) {
        val wordItem = item as LessonWordItem
        (findViewById(ViewIds.additionalInfo) as Group).visibility = if (item.word.isNew) VISIBLE else GONE
        (findViewById(ViewIds.examplesBtn) as MaterialButton).visibility = if (item.word.isNew) VISIBLE else INVISIBLE
        (findViewById(ViewIds.showMoreBtn) as ImageView).visibility = if (item.word.isNew) GONE else VISIBLE
        (findViewById(ViewIds.progressView) as ProgressWidget).visibility = GONE
        (findViewById(ViewIds.favoriteIcon) as ImageView).visibility = GONE


        (findViewById(ViewIds.showMoreBtn) as ImageView).setOnClickListener {
            // Called before the visibility changes below so that the container animates from the
            // collapsed layout to the expanded one.
            TransitionManager.beginDelayedTransition(findViewById(ViewIds.mainInfoCardContainer) as ConstraintLayout, AutoTransition())
            (findViewById(ViewIds.additionalInfo) as Group).visibility = VISIBLE
            (findViewById(ViewIds.examplesBtn) as MaterialButton).visibility = VISIBLE
            (findViewById(ViewIds.showMoreBtn) as ImageView).visibility = GONE

            (findViewById(ViewIds.progressView) as ProgressWidget).visibility = VISIBLE
            (findViewById(ViewIds.favoriteIcon) as ImageView).visibility = if (item.word.isFavorite) VISIBLE else GONE
            (findViewById(ViewIds.moreBtn) as ImageView).visibility = if (params.moreClickListener != null) VISIBLE else GONE
            (findViewById(ViewIds.volumeBtn) as RipplePulseLayout).visibility = VISIBLE
            (findViewById(ViewIds.transcription) as TextView).visibility = VISIBLE

        }

        (findViewById(ViewIds.volumeBtn) as RipplePulseLayout).visibility = if (item.word.isNew || !flashCardTranslateMode.get()) VISIBLE else GONE
        (findViewById(ViewIds.transcription) as TextView).visibility = if (item.word.isNew || !flashCardTranslateMode.get()) VISIBLE else GONE
        (findViewById(ViewIds.newTag) as AppCompatTextView).visibility = if (item.word.isNew) VISIBLE else GONE
        (findViewById(ViewIds.moreBtn) as ImageView).visibility = GONE
    }

}
