/*
 * Provides one row type for a delegate-based list: a shelf, shown as a horizontal nested list of
 * word groups. The outer list calls isForViewType to pick this delegate for WordsGroupItem values.
 * It then creates a ShelfViewHolder and binds the item, whose list goes into an inner
 * DelegatesAdapter. That inner adapter renders each group through ShelfGroupDelegate and passes
 * group clicks to the same listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torroro.words.R

class ShelfAdapter(context: Context, val itemClickListener: ItemClickListener<WordsGroupElement>) : AdapterDelegate {

    private val inflater = LayoutInflater.from(context)

    class ShelfViewHolder(view: View, private val clickListener: ItemClickListener<WordsGroupElement>) : BaseViewHolder<WordsGroupItem>(view) {

        // Each holder owns its own inner adapter. Rebinding the holder to another shelf only
        // replaces that adapter's items.
        private val adapter = DelegatesAdapter().apply {
            delegates {
                addDelegate(ShelfGroupDelegate(this@ShelfViewHolder.context, clickListener))
            }
        }

        // Set up once per holder: a horizontal layout with nested scrolling off, item spacing, and
        // a prefetch of 3 items for when the row scrolls into view.
        init {
            itemView.findViewById<RecyclerView>(ViewIds.shelfRecyclerView).adapter = adapter
            itemView.findViewById<RecyclerView>(ViewIds.shelfRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(ViewIds.shelfRecyclerView).isNestedScrollingEnabled = false
            itemView.findViewById<RecyclerView>(ViewIds.shelfRecyclerView).addItemDecoration(SpaceItemDecoration(getDimensionFromRes(context, R.dimen.margin_10),
                getDimensionFromRes(context, R.dimen.margin_6), true, true, true))
            (itemView.findViewById<RecyclerView>(ViewIds.shelfRecyclerView).layoutManager as LinearLayoutManager).setInitialPrefetchItemCount(3)
        }

        override fun bind(item: WordsGroupItem) {
            adapter.setItems(item.list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ShelfViewHolder(inflater.inflate(R.layout.item_my_shelf, parent, false), itemClickListener)
    }

    override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as ShelfViewHolder).bind(item as WordsGroupItem)
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is WordsGroupItem
    }

    /**
     * The id comes from the item's hashCode, so two equal shelves get the same id.
     */
    override fun getItemId(item: Any): Long {
        return item.hashCode().toLong()
    }
}
