/*
 * Draws a divider under a finished-word row only where the next row is a lesson header, so it
 * marks the end of a lesson's words. The drawable goes to the base DividerDecoration, and this
 * class decides for each child through shouldDrawDivider.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torroro.ui.adapter.BaseRecyclerAdapter

import com.torroro.words.R

class AudioLessonDividerDecoration(
        context: Context,
        divider: Drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_thin)!!
) : DividerDecoration(divider) {

    override fun shouldDrawDivider(parent: RecyclerView, state: RecyclerView.State, child: View): Boolean {
        val adapterPosition = parent.getChildAdapterPosition(child)
        return adapterPosition != RecyclerView.NO_POSITION && isValidPosition(state, adapterPosition) &&
                isAdapterItemOfType(parent, adapterPosition + 1, LessonHeaderItem::class.java) &&
                isAdapterItemOfType(parent, adapterPosition, FinishedWord::class.java)
    }

    fun isAdapterItemOfType(parent: RecyclerView?, position: Int, itemClass: Class<*>): Boolean {
        // The size check makes position + 1 past the last row return false, so the final row never
        // gets a divider; the adapter must be a BaseRecyclerAdapter for the cast.
        if (parent?.adapter != null && parent.adapter!!.getItemCount() > position) {
            return itemClass.isInstance((parent.adapter as BaseRecyclerAdapter<*, *>).getItem(position))
        }
        return false
    }
}
