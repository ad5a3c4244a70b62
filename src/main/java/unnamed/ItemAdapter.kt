package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The trainings' list of word cards (LessonDetailsFragment's pager, CardLessonDetailsFragment's
 * card stack). Its delegates are added in `configure { add(delegate = ...) }`; each item is drawn
 * by the first delegate, in the order they were added, that takes it, and the view type is that
 * delegate's index. An event for one card (a selected variant, the volume button) reaches its
 * holder as a payload.
 */
class ItemAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegates = mutableListOf<RecyclerAdapterDelegate<Any>>()
    private val items = mutableListOf<Any>()

    fun configure(block: ItemAdapter<T>.() -> Unit): ItemAdapter<T> = apply(block)

    fun add(delegate: RecyclerAdapterDelegate<Any>) {
        delegates.add(delegate)
    }

    /** A delegate written for the other lists' adapters (WordTranslateDelegate). */
    fun add(delegate: AdapterDelegate) = add(object : RecyclerAdapterDelegate<Any> {
        override fun isForViewType(item: Any, position: Int) = delegate.isForViewType(item, position)
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = delegate.onCreateViewHolder(parent)
        override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) =
            delegate.onBindViewHolder(item, position, holder)
        override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) =
            delegate.onBindViewHolder(item, position, holder, payloads)
        override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) = delegate.onViewRecycled(viewHolder)
        override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) = delegate.onViewAttachedToWindow(viewHolder)
        override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) = delegate.onViewDetachedFromWindow(viewHolder)
    })

    /** Replaces the cards. */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Replaces the cards; the screen fades the list in itself. */
    fun setItemsAnimated(newItems: List<Any>) = setItems(newItems)

    /** Adds the lesson's next cards after the ones shown. */
    fun updateItems(moreItems: List<Any>) {
        val start = items.size
        items.addAll(moreItems)
        notifyItemRangeInserted(start, moreItems.size)
    }

    fun dispatchEvent(position: Int, event: Any) {
        if (position in items.indices) notifyItemChanged(position, event)
    }

    private fun delegateIndex(position: Int): Int {
        val item = items[position]
        val index = delegates.indexOfFirst { it.isForViewType(item, position) }
        check(index >= 0) { "No delegate for item $item at $position" }
        return index
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegateIndex(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates[holder.itemViewType].onBindViewHolder(items[position], position, holder)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else delegates[holder.itemViewType].onBindViewHolder(items[position], position, holder, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegates.getOrNull(holder.itemViewType)?.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegates.getOrNull(holder.itemViewType)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegates.getOrNull(holder.itemViewType)?.onViewDetachedFromWindow(holder)
    }
}
