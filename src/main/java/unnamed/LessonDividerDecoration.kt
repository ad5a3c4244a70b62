/*
 * Draws list dividers only between two consecutive audio lesson items in the dashboard list. The
 * base decoration asks shouldDrawDivider for each child, and this class answers with isDividable.
 * That check turns the view into an adapter position and looks up the item at that position and
 * the next one through the adapter.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torroro.ui.adapter.BaseRecyclerAdapter
import com.torroro.words.R

class LessonDividerDecoration(context: Context, divider: Drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_thin_with_left_88)!!) : DividerDecoration(divider) {

    override fun shouldDrawDivider(parent: RecyclerView, state: RecyclerView.State, child: View): Boolean =
            isDividable(parent, state, child)

    override fun isDividable(parent: RecyclerView, state: RecyclerView.State, child: View): Boolean {
        val position = parent.getChildAdapterPosition(child)
        return if (position != RecyclerView.NO_POSITION) {
            // Needs both the child and the item after it to be AudioLessonItem. For the last item,
            // position + 1 equals itemCount, so hasItemOfType returns false and no divider is
            // drawn under it.
            isInRange(state, position) && isSeparatorAt(parent, position) && isSeparatorAt(parent, position + 1)
        } else {
            false
        }
    }

    fun hasItemOfType(view: RecyclerView?, position: Int, c: Class<*>): Boolean {
        // Returns false when there is no adapter or when the position is at or past itemCount.
        // Otherwise the adapter is read as a DashboardController to get the item.
        return view?.adapter != null && view.adapter!!.itemCount > position && c.isInstance((view.adapter as DashboardController).getItem(position))
    }

    fun isSeparatorAt(view: RecyclerView, position: Int): Boolean {
        return hasItemOfType(view, position, AudioLessonItem::class.java)
    }
}
