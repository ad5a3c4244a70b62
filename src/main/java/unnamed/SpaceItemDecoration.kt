/*
 * Adds item offsets to a RecyclerView laid out by a LinearLayoutManager, using top and bottom for
 * vertical lists and left and right for horizontal ones. The first item may get edgeSize before it
 * and the last item edgeSize after it. Every other item may get spaceSize after it, so gaps sit
 * only between neighbours.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces between items of a [RecyclerView]. Can add space to specific edges, and between items.
 */
class SpaceItemDecoration(
    private val edgeSize: Int,
    private val spaceSize: Int = 0,
    private val includeLeadingEdge: Boolean = false,
    private val includeTrailingEdge: Boolean = false,
    private val includeBetweenItems: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // When both sizes are zero or negative, no offset is added and the position and
        // orientation lookups are skipped.
        if (edgeSize <= 0 && spaceSize <= 0) return

        val position = parent.getChildAdapterPosition(view)
        val orientation = getOrientation(parent)

        if (includeLeadingEdge && position < 1) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.top = edgeSize
            } else {
                outRect.left = edgeSize
            }
        }

        // With three items and all flags set, positions 0 and 1 get spaceSize after them and
        // position 2 gets edgeSize; with one item the between range is empty.
        val isLastPosition = includeTrailingEdge && position == state.itemCount - 1
        val isBetweenPosition = includeBetweenItems && position in 0..<(state.itemCount - 1)

        when {
            isLastPosition && orientation == RecyclerView.VERTICAL -> outRect.bottom = edgeSize
            isLastPosition && orientation == RecyclerView.HORIZONTAL -> outRect.right = edgeSize
            isBetweenPosition && orientation == RecyclerView.VERTICAL -> outRect.bottom = spaceSize
            isBetweenPosition && orientation == RecyclerView.HORIZONTAL -> outRect.right = spaceSize
        }
    }

    private fun getOrientation(parent: RecyclerView): Int {
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            return layoutManager.orientation
        } else {
            // Any other layout manager throws, so attach this only to lists that use
            // LinearLayoutManager or a subclass.
            throw IllegalStateException(
                "SpaceItemDecoration can only be used with a LinearLayoutManager."
            )
        }
    }
}
