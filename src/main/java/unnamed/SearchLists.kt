/*
 * Each delegate claims one kind of search list item by type or identity: headers, the Divider and
 * ListFooter spacers, the Loading state, Lesson and WordWithLessons. The list adapter picks the
 * first delegate that claims an item, then lets it create and bind the row. Word rows send every
 * user action through one WordActionListener. Lesson rows send taps to a ViewHolderBinder and the
 * add button to a lambda. LessonPickerDialog offers lessons in a bottom sheet, DefaultTransformer
 * sets the threads for a search stream, and KeyboardUtils opens or closes the keyboard for the
 * search field.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torroro.words.R
import com.torroro.words.domain.model.WordWithLessons
import com.torroro.words.domain.model.word.Lesson
import com.torroro.words.domain.model.word.Word
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// The rows of the search screen (SearchActivity) and the helpers its search bar calls.

/** What a word row of the search offers: its menu's actions and the check mark. */
interface WordActionListener {
    /**
     * The star calls this with the opposite of the word's current isFavorite, not with a checkbox
     * state.
     */
    fun onCheckedChanged(word: Word, checked: Boolean)
    fun onWordClicked(word: Word)
    fun onResetClicked(word: Word)
    /**
     * Asked each time a word menu opens, so the Copy action follows the current premium state.
     */
    fun isPremium(): Boolean
    fun onCopyClicked(word: Word)
    fun onDeleteClicked(word: Word)
    fun onRemoveFromStudyClicked(word: WordWithLessons)
    fun onEditClicked(word: WordWithLessons)
}

/** A titled block's header (words, lessons). */
class SearchHeaderDelegate(context: Context) : AdapterDelegate {
    private val inflater = LayoutInflater.from(context)

    class Holder(view: View) : BaseViewHolder<ListHeader>(view) {
        override fun bind(value: ListHeader) {
            // A null title leaves the header text empty.
            itemView.findViewById<TextView>(R.id.title).text = value.title?.toCharSequence(context)
        }
    }

    override fun isForViewType(item: Any, position: Int): Boolean = item is ListHeader
    /**
     * The id comes from the header's hashCode, so two headers with equal hash codes share an id.
     */
    override fun getItemId(item: Any): Long = item.hashCode().toLong()
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(inflater.inflate(R.layout.item_search_header, parent, false))

    override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as Holder).bind(item as ListHeader)
    }
}

/** The blank rows that open (Divider) and close (ListFooter) a block. */
class SearchEmptyDelegate(context: Context) : AdapterDelegate {
    private val inflater = LayoutInflater.from(context)

    class Holder(view: View) : BaseViewHolder<Any>(view)

    /**
     * Both kinds of spacer share one blank layout.
     */
    override fun isForViewType(item: Any, position: Int): Boolean = item is Divider || item is ListFooter
    /**
     * The id comes from the class name, so every Divider has one id and every ListFooter another.
     */
    override fun getItemId(item: Any): Long = item.javaClass.name.hashCode().toLong()
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(inflater.inflate(R.layout.item_search_space, parent, false))
}

/** A row shown while more rows load. */
class SearchLoadingDelegate(context: Context) : AdapterDelegate {
    private val inflater = LayoutInflater.from(context)

    class Holder(view: View) : BaseViewHolder<Any>(view)

    /**
     * An identity check: only the LceState.Loading object claims this row.
     */
    override fun isForViewType(item: Any, position: Int): Boolean = item === LceState.Loading
    /**
     * The layout id serves as the item id, so a loading row always has the same id.
     */
    override fun getItemId(item: Any): Long = R.layout.item_search_loading.toLong()
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(inflater.inflate(R.layout.item_search_loading, parent, false))
}

/**
 * A lesson row of the search: a tap on the row goes to clickListener, the add button to
 * onAddLessonClicked.
 */
class LessonItemDelegate(
    context: Context,
    private val clickListener: ViewHolderBinder<Lesson>,
    private val onAddLessonClicked: (Lesson) -> Unit
) : AdapterDelegate {
    private val inflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, position: Int): Boolean = item is Lesson
    override fun getItemId(item: Any): Long = (item as Lesson).id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_lesson, parent, false)
        // The position is looked up when the click happens, because the holder exists before it is
        // bound to any row.
        return LessonViewHolder(view, ItemClickListener<Lesson> { clickListener.bind(positionOf(view), it, view) }, onAddLessonClicked)
    }

    override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as LessonViewHolder).bind(item as Lesson)
    }
}

/**
 * A word row of the search: the word, its translations and progress out of the display
 * options' repeats; the speaker says it, the star marks it, the menu resets, copies, removes from
 * study, edits (own lessons) or deletes it.
 */
class WordItemDelegate(
    context: Context,
    private val speak: (String, String?) -> Unit,
    private val listener: WordActionListener,
    private val options: WordDisplayOptions
) : AdapterDelegate {
    private val inflater = LayoutInflater.from(context)

    inner class Holder(view: View) : BaseViewHolder<WordWithLessons>(view) {
        override fun bind(value: WordWithLessons) {
            val word = value.word
            itemView.findViewById<TextView>(R.id.title).text = word.name
            itemView.findViewById<TextView>(R.id.subTitle).text =
                word.translate.mapNotNull { it.translate }.joinToString(", ")
            val progress = itemView.findViewById<ProgressBar>(R.id.progress)
            // The bar's maximum comes from the display options. With progress 3 and maxProgress 5,
            // the bar shows three fifths.
            progress.max = options.maxProgress
            progress.progress = word.progress
            // The bar is shown only when at least one of the word's lessons is added.
            progress.setVisible(value.lessons.any { it.isAdded })
            val star = itemView.findViewById<ImageView>(R.id.favoriteIcon)
            star.isSelected = word.isFavorite
            star.setImageResource(if (word.isFavorite) R.drawable.ic_star_on else R.drawable.ic_star_off)
            // The click only reports the new state; the icon changes only when the row is bound
            // again with the updated word.
            star.setOnClickListener { listener.onCheckedChanged(word, !word.isFavorite) }
            // Only the word's text is passed; the second argument is always null here.
            itemView.findViewById<View>(R.id.volumeBtn).setOnClickListener { speak(word.name, null) }
            itemView.setOnClickListener { listener.onWordClicked(word) }
            // Every listener is set again on each bind, so a recycled holder calls back with the
            // word it was bound to last.
            itemView.findViewById<View>(R.id.moreBtn).setOnClickListener { showMenu(it, value) }
        }

        private fun showMenu(anchor: View, value: WordWithLessons) {
            // isOwn is nullable, and null counts as not own.
            val own = value.lessons.any { it.isOwn == true }
            val menu = PopupMenu(anchor.context, anchor)
            // The menu is built on each open. The order values 0 to 4 keep Reset, Copy, Remove,
            // Edit and Delete in that order whichever items are left out.
            menu.menu.add(0, R.id.reset_progress, 0, R.string.search_word_reset)
            if (listener.isPremium()) menu.menu.add(0, R.id.copyItem, 1, R.string.search_word_copy)
            menu.menu.add(0, R.id.removeItem, 2, R.string.search_word_remove_from_study)
            if (own) {
                menu.menu.add(0, R.id.editItem, 3, R.string.search_word_edit)
                menu.menu.add(0, R.id.deleteItem, 4, R.string.search_word_delete)
            }
            menu.setOnMenuItemClickListener {
                // Each item id here matches one added above. The listener returns true for every
                // item, so each click counts as handled.
                when (it.itemId) {
                    R.id.reset_progress -> listener.onResetClicked(value.word)
                    R.id.copyItem -> listener.onCopyClicked(value.word)
                    // Remove and Edit get the whole WordWithLessons; the other actions get only
                    // the Word.
                    R.id.removeItem -> listener.onRemoveFromStudyClicked(value)
                    R.id.editItem -> listener.onEditClicked(value)
                    R.id.deleteItem -> listener.onDeleteClicked(value.word)
                }
                true
            }
            menu.show()
        }
    }

    override fun isForViewType(item: Any, position: Int): Boolean = item is WordWithLessons
    override fun getItemId(item: Any): Long = (item as WordWithLessons).word.id.toLong()
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(inflater.inflate(R.layout.item_search_word, parent, false))

    override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as Holder).bind(item as WordWithLessons)
    }
}

/**
 * Picks one of the user's lessons (a bottom sheet of their titles): the listener gets the row's
 * BottomSheetItem, whose value is the Lesson.
 */
class LessonPickerDialog(
    context: Context,
    lessons: List<Lesson>?,
    private val listener: ViewHolderBinder<Any?>
) : BottomSheetDialog(context) {

    init {
        // Inflated with no parent because the dialog has none yet, so the root's layout parameters
        // from the file are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_lesson_picker, null)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(context)
        // A null list gives an empty sheet. Each item's id is the lesson id, its value the Lesson
        // and its title the lesson title.
        val items = lessons.orEmpty().map { BottomSheetItem(it.id.toLong(), it, it.title) }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_search_header, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                holder.itemView.findViewById<TextView>(R.id.title).text = item.title
                holder.itemView.setOnClickListener {
                    // The position is read at click time. dismiss runs after the listener returns,
                    // so one pick closes the sheet.
                    listener.bind(holder.adapterPosition, item, it)
                    dismiss()
                }
            }
        }
        setContentView(view)
    }
}

/** Where a search's work runs: the database off the main thread, the results on it. */
class DefaultTransformer<T> : ObservableTransformer<T, T> {
    override fun apply(upstream: io.reactivex.Observable<T>): io.reactivex.ObservableSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/** Shows and hides the soft keyboard for a text field. */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View?) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        // With no view given, the window token of the activity's decor view is used.
        imm.hideSoftInputFromWindow((view ?: activity.window.decorView).windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity, view: View?) {
        // A null view does nothing. Focus is requested first because the keyboard is shown for the
        // focused field, and SHOW_IMPLICIT marks the request as not coming straight from the user.
        val target = view ?: return
        target.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.showSoftInput(target, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }
}
