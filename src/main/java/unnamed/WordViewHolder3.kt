/*
 * Fills a word card from a list item: title, transcription, translations, pronunciation button,
 * progress, an overflow menu of word actions and a slide-in examples panel. bind is the entry
 * point; it calls bindWord from the subclass, then the menu, title and translations, and finishes
 * with the examples panel. Views come through the abstract findViewById, so each subclass supplies
 * its own layout. Callbacks and feature flags all come from the shared CardParams.
 */
package unnamed

import unnamed.WordListItem as LessonItem2
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.torroro.ui.widget.RipplePulseLayout
import com.torroro.words.R
import com.torroro.words.widget.ProgressWidget
import com.google.android.material.button.MaterialButton

/**
 * Subclasses decide how views are found and how the word itself is shown. The remaining binding is
 * shared here.
 */
abstract class WordViewHolder3 (view: View, val params: CardParams) : BaseViewHolder2<LessonItem2>(view) {
    val rootView = view
    val separator = "; "
    val inflater = LayoutInflater.from(view.context)

    @SuppressLint("DefaultLocale")
    fun bindExamples(item: LessonItem2) {
        // The panel is hidden again on every bind, so a reused holder does not show the last
        // item's panel open.
        findViewById<LinearLayout>(ViewIds.examplesContainer).visibility = View.GONE


        // A new adapter is built on each bind with the current word's name and the callbacks from
        // params.
        val adapter = WordDetailsAdapter(rootView.context, item.word.name, params.onPlay, params.onTatoebaSearchClick, params.onContextReversoClick, params.isEditable)

        findViewById<RecyclerView>(ViewIds.recyclerView).itemAnimator = null
        findViewById<RecyclerView>(ViewIds.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        // The rows are the word's examples, then a Tatoeba and a Context Reverso entry only when
        // they are enabled. listOfNotNull drops disabled entries, so with only Tatoeba on, the
        // list holds the examples plus TatoebaItem.
        adapter.setItems(
            flatten(
                listOfNotNull(
                    item.word.examples,
                    if (params.isTatoebaEnabled) TatoebaItem else null,
                    if (params.isContextReversoEnabled) ContextReversoItem else null,
                )
            )
        )

        findViewById<MaterialButton>(ViewIds.examplesBtn).setOnClickListener {
            // Alpha is set to zero before the panel becomes visible, so the fade-in starts fully
            // transparent.
            findViewById<LinearLayout>(ViewIds.examplesContainer).apply {
                alpha = 0f
                visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(ViewIds.examplesContainer).animate().alpha(1f).setDuration(300).start()
        }
        findViewById<MaterialButton>(ViewIds.backBtn).setOnClickListener {
            // The panel becomes GONE only in the end action, so it stays on screen while it fades
            // out.
            findViewById<LinearLayout>(ViewIds.examplesContainer).animate().alpha(0f).setDuration(300).withEndAction {
                findViewById<LinearLayout>(ViewIds.examplesContainer).visibility = View.GONE
            }.start()
        }

        // capitalize uppercases only the first character.
        findViewById<TextView>(ViewIds.examplesTitle).text = item.word.name.capitalize()
    }


    // Looks up a view of this holder's layout by its id.
    abstract fun <T : View> findViewById(id: Int): T

    abstract fun bindWord(item: LessonItem2)


    /**
     * bindWord runs first, then the menu, title, transcription and translations. Examples are
     * bound last.
     */
    @SuppressLint("DefaultLocale")
    open fun bind(item: LessonItem2) {
        bindWord(item)
        bindMoreMenu(item)
        bindTitle(item)

        findViewById<TextView>(ViewIds.transcription).text = item.word.transcription
        bindTranslations(item)

        findViewById<RipplePulseLayout>(ViewIds.volumeBtn).setOnClickListener {
            findViewById<RipplePulseLayout>(ViewIds.volumeBtn).startPulse()
            params.onPlay(item.word.name, item.word.id, true, null)
        }

        if (item.isAdded) {
            findViewById<ProgressWidget>(ViewIds.progressView).wordProgressDone = params.wordProgressDone
            // A disabled word is given progress -1 instead of its stored value.
            findViewById<ProgressWidget>(ViewIds.progressView).progress = if (item.word.isDisabled) -1 else item.word.progress
        }

        bindExamples(item)
    }

    open fun onBindPayloads(item: LessonItem2, payloads: List<Any>) {

    }

    open fun canDelete() = false

    /**
     * A payload update still does a full bind first. onBindPayloads then runs as an optional extra
     * step for subclasses.
     */
    open fun bindWithPayloads(item: LessonItem2, payloads: List<Any>) {
        bind(item)
        onBindPayloads(item, payloads)
    }


    fun bindMoreMenu(item: LessonItem2) {
        // The menu button is shown only when actions exist. The !! calls in the click handler rely
        // on this check made at bind time.
        if (params.actions != null) {
            findViewById<ImageView>(ViewIds.moreBtn).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.moreBtn).setOnClickListener {
                (findViewById<ImageView>(ViewIds.moreBtn)).let {
                    PopupMenu(rootView.context, it).apply {
                        menuInflater.inflate(R.menu.word_menu, menu)
                        val b = menu.findItem(R.id.mark_favorite)
                        // The favourite checkbox mirrors whether the favourite icon is currently
                        // visible.
                        b.isChecked = findViewById<ImageView>(ViewIds.favoriteIcon).visibility == View.VISIBLE
                        menu.apply {
                            findItem(R.id.delete_word).isVisible = canDelete()
                            findItem(R.id.enable_word).isVisible = item.word.isDisabled && item.isAdded
                            findItem(R.id.mark_finished).isVisible = item.isAdded
                            findItem(R.id.reset_progress).isVisible = item.isAdded && !item.word.isDisabled
                        }
                        setOnMenuItemClickListener { menuItem ->
                            when (menuItem.itemId) {
                                R.id.reset_progress -> {
                                    // The widget is reset locally before the action is reported,
                                    // so the card updates without waiting for a rebind.
                                    findViewById<ProgressWidget>(ViewIds.progressView).setProgress(0)
                                    params.actions!!.resetProgress(item.word)
                                }
                                R.id.delete_word -> params.actions!!.deleteWord(item.word)
                                R.id.mark_favorite -> {
                                    // The icon is switched from the old checked state, then the
                                    // state is flipped. Example: icon visible means checked; after
                                    // the click the icon is GONE, the item is unchecked, and
                                    // markFavorite receives false.
                                    findViewById<ImageView>(ViewIds.favoriteIcon).visibility = if(b.isChecked) View.GONE else View.VISIBLE
                                    b.isChecked = !b.isChecked
                                    params.actions!!.markFavorite(item.word, menuItem.isChecked)
                                }
                                R.id.mark_finished -> {
                                    findViewById<ProgressWidget>(ViewIds.progressView).setProgress(params.wordProgressDone)
                                    params.actions!!.markFinished(item.word)
                                }
                                R.id.enable_word -> params.actions!!.enableWord(item.word)
                                R.id.notify_about_error -> params.actions!!.notifyAboutError(item.word)
                            }
                            // Returning true marks every menu click as handled, even for ids with
                            // no branch.
                            true
                        }
                        show()
                    }
                }
            }
        } else {
            findViewById<ImageView>(ViewIds.moreBtn).visibility = View.GONE
        }
    }

    @SuppressLint("DefaultLocale")
    open fun bindTranslations(item: LessonItem2) {
        // Each translation is lowercased and joined with "; ". For example, ["Cat", "Kitty"]
        // becomes "cat; kitty".
        findViewById<AppCompatTextView>(ViewIds.subtitleContainer).text = item.word.translate.map {
            it.translate.toLowerCase()
        }.joinToString(separator)
    }

    @SuppressLint("DefaultLocale")
    open fun bindTitle(item: LessonItem2) {
        findViewById<AppCompatTextView>(ViewIds.title).text = item.word.name.capitalize()
    }
}
