package unnamed

import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import com.torroro.words.R

/**
 * The sort line of lesson details: shows the chosen order of the words and offers the others
 * (A-Z, Z-A, by date) in a menu; a choice goes to sortTypeChangeListener.
 */
class SortLessonController(
    private val containerView: View,
    private val sortTypeChangeListener: (SortOrder) -> Unit
) {
    private val sortTitle: TextView = containerView.findViewById(ViewIds.sortTitle)
    private var current = SortOrder.A_Z

    init {
        sortTitle.setText(titleOf(current))
        sortTitle.setOnClickListener { showMenu() }
    }

    /** The sort line shows only when the lesson has words. */
    fun bind(info: LessonDetailsViewModel.LessonDetailsInfo) {
        sortTitle.visibility = if (info.isEmpty) View.GONE else View.VISIBLE
    }

    private fun showMenu() {
        PopupMenu(sortTitle.context, sortTitle).apply {
            SortOrder.values().forEach { menu.add(0, it.ordinal, it.ordinal, titleOf(it)) }
            setOnMenuItemClickListener { item ->
                val order = SortOrder.values()[item.itemId]
                if (order != current) {
                    current = order
                    sortTitle.setText(titleOf(order))
                    sortTypeChangeListener(order)
                }
                true
            }
            show()
        }
    }

    private fun titleOf(order: SortOrder): Int = when (order) {
        SortOrder.A_Z -> R.string.details_sort_a_z
        SortOrder.Z_A -> R.string.details_sort_z_a
        SortOrder.DATE -> R.string.details_sort_date
    }
}
