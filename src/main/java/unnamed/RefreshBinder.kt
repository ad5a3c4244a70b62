package unnamed

import android.view.View
import android.widget.CompoundButton
import com.torroro.words.R
import com.torroro.words.domain.model.Complexity

/**
 * Binds the filter card inside containerView (complexity chips softChip, mediumChip, hardChip;
 * progress chips inProgressChip, completedChip, notAddedChip, noOpChip) and tells the listener the
 * new FilterParams after each change. A chip the layout lacks is skipped.
 */
class RefreshBinder(private val containerView: View, private val listener: FilterListener) {

    private val complexityChips = mapOf(
        R.id.softChip to Complexity.EASY,
        R.id.mediumChip to Complexity.MEDIUM,
        R.id.hardChip to Complexity.DIFFICULT
    )

    private val progressChips = mapOf(
        R.id.inProgressChip to FilterOption.IN_PROGRESS,
        R.id.completedChip to FilterOption.COMPLETED,
        R.id.notAddedChip to FilterOption.NOT_ADDED
    )

    private var filterParams = FilterParams()

    init {
        complexityChips.keys.forEach { id ->
            chip(id)?.setOnCheckedChangeListener { _, _ -> onChanged() }
        }
        progressChips.keys.forEach { id ->
            chip(id)?.setOnCheckedChangeListener { button, checked ->
                // The progress chips are exclusive: checking one clears the others.
                if (checked) uncheckProgressExcept(button.id)
                onChanged()
            }
        }
        chip(R.id.noOpChip)?.setOnCheckedChangeListener { button, checked ->
            if (checked) uncheckProgressExcept(button.id)
            onChanged()
        }
    }

    private fun chip(id: Int): CompoundButton? = containerView.findViewById(id)

    private fun uncheckProgressExcept(id: Int) {
        (progressChips.keys + R.id.noOpChip).filter { it != id }.forEach { chip(it)?.isChecked = false }
    }

    private fun onChanged() {
        val complexities = complexityChips.filterKeys { chip(it)?.isChecked == true }.values.toList()
        val option = progressChips.filterKeys { chip(it)?.isChecked == true }.values.firstOrNull()
        val params = filterParams.copy(complexities = complexities, filter = option)
        if (params != filterParams) {
            filterParams = params
            listener.onFilterChanged(params)
        }
    }
}
