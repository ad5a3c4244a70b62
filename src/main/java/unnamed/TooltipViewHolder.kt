/*
 * Binds a TooltipItem into a list row. It sets the title text and shows the tooltip icon only when
 * a tooltip exists. A click on the icon passes the clicked view and the tooltip text to the
 * constructor's callback. Child views are looked up lazily and cached by id.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torroro.words.R

class TooltipViewHolder(view: View, val tooltipClickListener: (View, String) -> Unit) :
    BaseViewHolder<TooltipItem>(view) {

    private var views: HashMap<Int, View?>? = null

    fun findView(id: Int): View? {
        if (views == null) {
            views = HashMap()
        }

        var view = views!![id]
        // A stored null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            // Nothing is cached when there is no container view.
            val container = containerView ?: return null
            view = container.findViewById(id)
            views!![id] = view
        }
        return view
    }

    override fun bind(value: TooltipItem) {
        value.title.applyTo(findView(R.id.title) as TextView)
        (findView(R.id.tooltipImg) as ImageView).visibility =
            if (value.tooltip != null) View.VISIBLE else View.GONE
        (findView(R.id.tooltipImg) as ImageView).setOnClickListener { view ->
            value.tooltip?.let {
                tooltipClickListener(view, it.toCharSequence(context) as String)
            }
        }
        // Top padding is 16dp-resource or 0 depending on hasTopPadding; bottom padding is always
        // reset to 0.
        itemView.setPadding(itemView.paddingLeft,
                            if (value.hasTopPadding) context.getDimensionFromRes(R.dimen.margin_16) else 0,
                            itemView.paddingRight, 0)
    }

}
