package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [drawable] below each item from adapter position [firstPosition] on, except below the last
 * item.
 */
class ThinDividerDecoration(drawable: Drawable, private val firstPosition: Int = 0) : DividerDecoration(drawable) {

    /** For Java callers compiled against the Kotlin default: bit 2 of [defaults] leaves out [firstPosition]. */
    constructor(drawable: Drawable, firstPosition: Int, defaults: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) :
        this(drawable, if (defaults and 2 != 0) 0 else firstPosition)

    override fun shouldDrawDivider(parent: RecyclerView, state: RecyclerView.State, child: View): Boolean {
        val position = parent.getChildAdapterPosition(child)
        return position != RecyclerView.NO_POSITION && position >= firstPosition && isNotLastItem(state, position)
    }
}
