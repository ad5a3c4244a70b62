package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.Optional
import com.torroro.ui.adapter.BaseRecyclerAdapter
import com.torroro.words.R

/*
 * What the lesson result screen (LessonFinishedFragment, LessonFinishViewModel and its list
 * delegates) uses and no file declares.
 */

/** A row that opens a section of the result list; a divider closes the section above it. */
interface LessonHeaderItem

/** A section title of the result list: what the section holds, and what its rows' button does. */
open class FinishedTitleItem(val title: UiText, val action: UiText) : LessonHeaderItem

/** The title the view model builds from two texts. */
class JoinedText(first: UiText, second: UiText) : FinishedTitleItem(first, second)

class FinishedTitleViewHolder(view: View) : BaseViewHolder<Any>(view) {
    override fun bindItem(value: Any) {
        val item = value as FinishedTitleItem
        itemView.findViewById<TextView>(R.id.title).text = item.title.toCharSequence(itemView.context)
        itemView.findViewById<TextView>(R.id.subtitle).text = item.action.toCharSequence(itemView.context)
    }
}

/** A word row's progress before and after a change; the row animates its progress with it. */
class ProgressChangePayload(val oldProgress: Int, val newProgress: Int)

/** The sections' titles and lists as one list of rows. */
fun flattenItems(items: List<Any?>): List<Any?> =
    items.flatMap { if (it is List<*>) it else listOf(it) }

fun <T : Any> T?.toOptional(): Optional<T> = Optional.fromNullable(this)

fun DividerDecoration.isValidPosition(state: RecyclerView.State, position: Int): Boolean =
    isNotLastItem(state, position)

/** Writes an email to the given address with the text; chooser when asked. */
object EmailHelper {
    fun sendEmail(context: Context, text: String, address: String, useChooser: Boolean) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(if (useChooser) Intent.createChooser(intent, null) else intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Toast.makeText(context, "No app found to send an email", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * A list of rows of several kinds, each drawn by the first ItemDelegate that takes it; submitList
 * diffs the new rows against the shown ones with the delegates' rules and payloads.
 */
class ItemsAdapter : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {

    private val delegates = ArrayList<ItemDelegate>()

    fun setupDelegates(block: MutableList<ItemDelegate>.() -> Unit) {
        delegates.block()
    }

    private fun delegateIndex(item: Any, position: Int): Int {
        val index = delegates.indexOfFirst { it.isForViewType(item, position) }
        check(index >= 0) { "No delegate for $item" }
        return index
    }

    fun submitList(list: List<Any>) {
        val old = ArrayList(items)
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            private fun sameKind(o: Int, n: Int) =
                delegateIndex(old[o], o) == delegateIndex(list[n], n)
            override fun areItemsTheSame(o: Int, n: Int) =
                sameKind(o, n) && delegates[delegateIndex(old[o], o)].areItemsTheSame(old[o], list[n])
            override fun areContentsTheSame(o: Int, n: Int) =
                delegates[delegateIndex(old[o], o)].areContentsTheSame(old[o], list[n])
            override fun getChangePayload(o: Int, n: Int): Any? =
                delegates[delegateIndex(old[o], o)].getChangePayload(old[o], list[n])
        })
        items.clear()
        items.addAll(list)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int = delegateIndex(items[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegates[holder.itemViewType].onBindViewHolder(items[position], position, holder, payloads)
    }
}

/** Ties a view model's LiveData to this fragment (CardReviewFragment's form of bind). */
fun <T> androidx.fragment.app.Fragment.bindTo(data: LiveData<T>, block: (T) -> Unit) =
    LiveDataBinder.bind(this, data, block)

/** Which card review opens at: the asked word's index when it is in the list, else the current one. */
object SelectionHelper {
    fun resolveIndex(index: Int, currentIndex: Int): Int = if (index >= 0) index else currentIndex
}
