package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torroro.words.R

class AudioLessonDividerDecoration(
        context: Context,
        divider: Drawable = v7.f(context, R.drawable.shape_divider_thin)!!
) : DividerDecoration(divider) {

    /**
     * Draws a divider only under a FinishedWord that is directly followed by a LessonHeaderItem,
     * which closes a section.
     */
    override fun shouldDrawDivider(parent: RecyclerView, state: RecyclerView.z, child: View): Boolean {
        val adapterPosition = parent.f0(child)
        return adapterPosition != RecyclerView.NO_POSITION && isValidPosition(state, adapterPosition) &&
                isAdapterItemOfType(parent, adapterPosition + 1, LessonHeaderItem::class.java) &&
                isAdapterItemOfType(parent, adapterPosition, FinishedWord::class.java)
    }

    /**
     * A position past the adapter's item count returns false, so checking the item after the last
     * one is harmless.
     */
    fun isAdapterItemOfType(parent: RecyclerView?, position: Int, itemClass: Class<*>): Boolean {
        if (parent?.adapter != null && parent.adapter!!.j() > position) {
            return itemClass.isInstance((parent.adapter as BaseRecyclerAdapter<*, *>).getItem(position))
        }
        return false
    }
}
