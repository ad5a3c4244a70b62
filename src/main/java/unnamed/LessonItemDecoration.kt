/*
 * Decides for each RecyclerView child whether a divider is drawn: only between two consecutive
 * Lesson items, and never for WordsGroupItem rows or where isDividerRequired returns false.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torroro.ui.adapter.BaseRecyclerAdapter
import com.torroro.words.R
import com.torroro.words.domain.model.word.Lesson

class LessonItemDecoration(context: Context, divider: Drawable = ContextCompat.getDrawable(context, R.drawable.mywords_divider)!!) : DrawableItemDecoration(divider) {
    override fun shouldDrawDivider(parent: RecyclerView, state: RecyclerView.State, child: View): Boolean {
        val itemPosition = parent.getChildAdapterPosition(child)
        // hide the divider for the last child
        if (itemPosition == RecyclerView.NO_POSITION) {
            return false
        } else if (isItemOfType(parent, itemPosition, WordsGroupItem::class.java)) {
            return false
        } else if (!isDividerRequired(state, itemPosition)) {
            return false
        }
        // Example: with 5 items where 3 and 4 are Lessons, position 3 gets a divider. Position 4
        // checks index 5, which is not below itemCount, so it gets none.
        return isLessonAt(parent, itemPosition) && isLessonAt(parent, itemPosition + 1)
    }

    fun isItemOfType(view: RecyclerView?, i: Int, c: Class<*>): Boolean {
        return view?.adapter?.run {
            if (this.itemCount > i) {
                // This return exits isItemOfType itself. The adapter must be a
                // DashboardController, or the cast throws.
                return c.isInstance((view.adapter as DashboardController).getItem(i))
            } else {
                false
            }
        } ?: run {
            false
        }
    }

    fun isLessonAt(view: RecyclerView?, i: Int): Boolean {
        return isItemOfType(view, i, Lesson::class.java)
    }
}
