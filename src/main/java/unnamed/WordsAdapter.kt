/*
 * Binds paged WordListItem rows and sends their taps, long presses, speaker button and popup menu
 * to the constructor's callbacks and to WordItemActions. The setters only change fields that
 * bind() reads, so a host that changes selectable, selectionMode or wordsVisible then calls
 * refresh() to rebind the rows. DIFF compares only the word and isAdded, so those flags never
 * cause a rebind by themselves. A tap goes through onRowTap, which either toggles the word's id in
 * the shared selected list and rebinds that row, or opens the word.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torroro.words.R
import com.torroro.words.widget.ProgressWidget

/**
 * The word rows of lesson details. A row shows the word, its transcription and translations (hidden
 * while the words are not visible), its progress once the lesson is added and its favourite mark;
 * its menu gives the word's actions. Two selections share selectedIds:
 * - selectable (choosing the words of a lesson being added): every row has a check box, checked
 *   unless its word is in selectedIds (the words left out of study);
 * - selection mode (the action mode of several words): a long press starts it (onSelectionStart),
 *   taps then pick rows, and the last one unpicked ends it (onSelectionEnd).
 */
class WordsAdapter(
    context: Context,
    private val playListener: (word: String, accent: String) -> Unit,
    private val cardClickListener: ItemClickListener<LessonItem>,
    private val actions: WordItemActions,
    private val wordProgressRepeats: Int,
    private val onSelectionStart: () -> Unit,
    private val onSelectionEnd: () -> Unit
) : PagedListAdapter<WordListItem, WordsAdapter.WordHolder>(DIFF) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Word ids picked in either selection; toggleSelected keeps each id at most once.
     */
    private val selected = ArrayList<Int>()
    private var selectable = false
    private var selectionMode = false
    private var wordsVisible = true

    /**
     * Returns the live list, not a copy: callers see later taps, and their own changes reach the
     * rows on the next bind.
     */
    fun selectedIds(): MutableList<Int> = selected

    fun hasMultipleSelected(): Boolean = selected.size > 1

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
    }

    fun isWordsVisible(): Boolean = wordsVisible

    fun toggleVisibility(visible: Boolean) {
        wordsVisible = visible
    }

    /**
     * A null list clears the rows; a new list is diffed against the old one with DIFF.
     */
    fun setItems(items: PagedList<WordListItem>?) = submitList(items)

    /**
     * Rebinds every row without diffing, so no item animations run.
     */
    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordHolder =
        WordHolder(inflater.inflate(R.layout.item_lesson_word, parent, false))

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        // getItem returns null for a paging placeholder that has not loaded yet, and such a row is
        // not bound.
        getItem(position)?.let { holder.bind(it) }
    }

    private fun toggleSelected(id: Int) {
        // remove(element) reports whether the id was there, so a present id is dropped and an
        // absent one is appended: [3, 7] with 7 gives [3], and with 9 gives [3, 7, 9].
        if (!selected.remove(id)) selected.add(id)
    }

    inner class WordHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val checkBox: CheckBox = view.findViewById(ViewIds.checkbox)
        private val title: TextView = view.findViewById(ViewIds.title)
        private val transcription: TextView = view.findViewById(ViewIds.transcription)
        private val subtitle: TextView = view.findViewById(ViewIds.subtitleContainer)
        private val progress: ProgressWidget = view.findViewById(ViewIds.progressView)
        private val favoriteIcon: ImageView = view.findViewById(ViewIds.favoriteIcon)
        private val volumeBtn: View = view.findViewById(ViewIds.volumeBtn)
        private val moreBtn: ImageView = view.findViewById(ViewIds.moreBtn)

        fun bind(item: WordListItem) {
            val word = item.word
            // Only the first letter is raised, so "cat" becomes "Cat"; the translations below are
            // lowered and joined, so ["Cat", "Puss"] gives "cat; puss".
            title.text = word.name.replaceFirstChar { it.uppercase() }
            transcription.text = word.transcription
            subtitle.text = word.translate.joinToString("; ") { it.translate.lowercase() }
            // INVISIBLE rather than GONE keeps the row's height while translations are hidden.
            subtitle.visibility = if (wordsVisible) View.VISIBLE else View.INVISIBLE
            favoriteIcon.visibility = if (word.isFavorite) View.VISIBLE else View.GONE
            progress.visibility = if (item.isAdded) View.VISIBLE else View.GONE
            // A word not yet added shows no progress; a disabled word gets -1 in place of its
            // progress.
            if (item.isAdded) {
                progress.wordProgressDone = wordProgressRepeats
                progress.setProgress(if (word.isDisabled) -1 else word.progress)
            }

            checkBox.visibility = if (selectable || selectionMode) View.VISIBLE else View.GONE
            // In selectable mode selected holds the words left out, so the check is inverted: word
            // 7 is checked while absent, and a tap adds 7 and unchecks it. In selection mode a
            // check means the word is picked.
            checkBox.isChecked = if (selectable) word.id !in selected else word.id in selected
            // The check box's own toggle is overwritten when onRowTap rebinds the row, so its
            // state is taken from selected again.
            checkBox.setOnClickListener { onRowTap(item) }
            // The activated state marks picked rows only in selection mode; in selectable mode
            // only the check box shows the state.
            itemView.isActivated = selectionMode && word.id in selected
            itemView.setOnClickListener { onRowTap(item) }
            itemView.setOnLongClickListener {
                // The long press is not consumed in selectable mode, so it does not start the
                // action mode there.
                if (selectable) return@setOnLongClickListener false
                // onRowTap picks the row only if selectionMode is already true, so this relies on
                // onSelectionStart turning it on through setSelectionMode; otherwise the long
                // press opens the word.
                if (!selectionMode) onSelectionStart()
                onRowTap(item)
                true
            }
            // The speaker button passes the word's name and the word's id as text.
            volumeBtn.setOnClickListener { playListener(word.name, word.id.toString()) }
            // The menu acts on a single word, so it is hidden while rows are being picked.
            moreBtn.visibility = if (selectable || selectionMode) View.GONE else View.VISIBLE
            moreBtn.setOnClickListener { showMenu(item) }
        }

        private fun onRowTap(item: WordListItem) {
            val id = item.word.id
            when {
                selectable -> {
                    toggleSelected(id)
                    // Rebinds this row so its check box and activated state follow the new
                    // selected list.
                    notifyItemChanged(adapterPosition)
                }
                selectionMode -> {
                    toggleSelected(id)
                    notifyItemChanged(adapterPosition)
                    // Unpicking the last id ends the action mode; picking an id never ends it.
                    if (selected.isEmpty()) onSelectionEnd()
                }
                else -> actions.onWordClick(item.word)
            }
        }

        private fun showMenu(item: WordListItem) {
            val word = item.word
            PopupMenu(itemView.context, moreBtn).apply {
                menuInflater.inflate(R.menu.word_menu, menu)
                // The items come in exclusive pairs: mark or remove favourite by isFavorite;
                // enable for a disabled added word; finish and reset for an enabled added word. A
                // word not added gets none of these last three.
                menu.findItem(R.id.mark_favorite).isVisible = !word.isFavorite
                menu.findItem(R.id.remove_favorite).isVisible = word.isFavorite
                menu.findItem(R.id.enable_word).isVisible = item.isAdded && word.isDisabled
                menu.findItem(R.id.mark_finished).isVisible = item.isAdded && !word.isDisabled
                menu.findItem(R.id.reset_progress).isVisible = item.isAdded && !word.isDisabled
                menu.findItem(R.id.copy_word).isVisible = actions.canCopyWords()
                // The error report is never offered from this list; edit and delete keep the
                // visibility set in the menu resource.
                menu.findItem(R.id.notify_about_error).isVisible = false
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.mark_favorite -> actions.onFavoriteChanged(word, true)
                        R.id.remove_favorite -> actions.onFavoriteChanged(word, false)
                        R.id.enable_word -> actions.onEnableWord(word)
                        // mark_finished excludes the word through onExcludeWord.
                        R.id.mark_finished -> actions.onExcludeWord(word)
                        R.id.reset_progress -> actions.onResetProgress(word)
                        R.id.copy_word -> actions.onCopyWord(word)
                        R.id.edit_word -> actions.onEditWord(word)
                        R.id.delete_word -> actions.onRemoveWord(word)
                    }
                    // Every click is consumed, including items that have no branch here.
                    true
                }
                show()
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<WordListItem>() {
            // Two rows are the same item when their word ids match, and have the same contents
            // when the word and isAdded are equal, so wordsVisible and the selection never show up
            // in the diff.
            override fun areItemsTheSame(oldItem: WordListItem, newItem: WordListItem) =
                oldItem.word.id == newItem.word.id

            override fun areContentsTheSame(oldItem: WordListItem, newItem: WordListItem) =
                oldItem.word == newItem.word && oldItem.isAdded == newItem.isAdded
        }
    }
}
