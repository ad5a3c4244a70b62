/*
 * Lets the user pick a daily goal in minutes, from 1 to 1440, and passes the choice to
 * DailyGoalListener.setGoal. The companion show method stores the starting goal in the arguments
 * bundle. onCreateDialog inflates the layout, fills the picker from that value, and wires the save
 * button to hand the picker's current value to the listener.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.fragment.app.FragmentManager
import com.torroro.words.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DayGoalDialogFragment : BaseDialogFragment<DayGoalDialogFragment.DailyGoalListener>() {

    /**
     * The value is read once, on first access; getInt gives 0 when the key is absent, so it only
     * holds a real goal when the fragment was created through show.
     */
    private val dailyGoal by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt("daily_goal_extra") }

    fun getMinuteValues(): Array<String> = (1..1440).map { it.toString() }.toTypedArray()

    fun getGoalMinutes(): Int {
        return dailyGoal
    }

    private fun setupPicker() {
        val items = getMinuteValues()
        customView.findViewById<NumberPicker>(R.id.items)!!.apply {
            // Because minValue is 1 and displayedValues[0] is "1", each value shows its own
            // number: value 30 displays items[29], which is "30".
            minValue = 1
            maxValue = items.size
            displayedValues = items
            value = getGoalMinutes()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity())
        // Get the layout inflater
        val inflater = requireActivity().layoutInflater

        val dialog = inflater.inflate(R.layout.dialog_daily_goal, null)
        setupView(dialog)
        // setupView runs first, and both setupPicker and the builder then read customView rather
        // than the local inflated view.
        setupPicker()
        builder.setView(customView)
                .setTitle(getString(R.string.settings_title_goal_of_the_day_minutes))
                .setIcon(R.drawable.ic_target)
                .setPositiveButton(R.string.dialog_save) { dialog, which ->
                    listener().setGoal(customView.findViewById<NumberPicker>(R.id.items)!!.value)
                }
                .setNegativeButton(R.string.dialog_cancel) { dialog, which -> getDialog()?.cancel() }
        return builder.create()
    }

    interface DailyGoalListener : DialogListener2 {
        fun setGoal(minutes: Int)
    }

    companion object {

        fun show(fragmentManager: FragmentManager, daily_goal: Int) {
            // The instance is created by reflection through the no-argument constructor, and the
            // goal travels only in the arguments bundle.
            val dialog = DayGoalDialogFragment::class.java.newInstance()
            val args = Bundle()
            args.putInt("daily_goal_extra", daily_goal)
            dialog.arguments = args
            dialog.show(fragmentManager, "DayGoalDialogFragment")
        }
    }
}
