/*
 * Shows the brainstorming settings dialog: one chip per lesson plus two switches. Every lesson
 * chip shares one change listener that rebuilds the full set of checked lesson types from the chip
 * group and passes it to brainstormingLessonsListener. The two switches report their changes
 * through brainstormingSettingsListener. setupViews builds the chips and wires the switches, and
 * the chip tags written in populateLessons are read back in collectSelectedLessonTypes.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.view.children
import com.torroro.ui.widget.CustomSwitch
import com.torroro.words.R
import com.torroro.words.domain.model.BrainStormingLessons
import com.torroro.words.domain.model.LessonType
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class BrainstormingDialog(context: Context,
                          private val lessons: List<BrainStormingLessons>,
                          private val brainstormingLessonsListener: (Set<LessonType>) -> Unit,
                          private val enoughChecked: Boolean,
                          private val autonavigateChecked: Boolean,
                          val brainstormingSettingsListener: BooleanToggleListener) : BaseDialog(context) {
    /**
     * When the last checked chip is unchecked, checkAllChips sets every chip checked, and this
     * fires the same listener again for each chip. For example, with three chips and only one
     * checked, unchecking it re-checks all three, and the outer call then reports all three types.
     */
    private val lessonCheckedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->

        val enabledChips = mutableListOf<Chip>()

        // By the time the listener runs, the chip's new state is already applied, so this counts
        // the chips that are still checked.
        findViewById<ChipGroup>(ViewIds.lessonsGroup).children.forEach {
            if ((it as Chip).isChecked) enabledChips.add(it)
        }

        // Never leave every lesson unchecked: re-check all of them instead
        if (!isChecked && enabledChips.size == 0) {
            checkAllChips()
        }
        // The set is rebuilt from every chip, not just the one that changed, so the receiver
        // always gets the complete selection.
        brainstormingLessonsListener(collectSelectedLessonTypes())
    }

    override fun getLayoutResId(): Int = R.layout.dialog_brainstorming

    /** The dialog's views are all in its layout, so a lookup never comes back empty. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun setupViews() {
        super.setupViews()
        populateLessons(lessons)
        // Tapping anywhere on the row flips the switch, which fires the switch's own listener
        // attached below.
        findViewById<LinearLayout>(ViewIds.enoughContainer).setOnClickListener {
            findViewById<CustomSwitch>(ViewIds.enoughSwitch).isChecked = !findViewById<CustomSwitch>(
                    ViewIds.enoughSwitch
            ).isChecked
        }

        findViewById<LinearLayout>(ViewIds.autonavigateContainer).setOnClickListener {
            findViewById<CustomSwitch>(ViewIds.autonavigateSwitch).isChecked = !findViewById<CustomSwitch>(
                    ViewIds.autonavigateSwitch
            ).isChecked
        }

        // The saved state is applied before the listener on the next line is attached, so
        // restoring it does not call brainstormingSettingsListener.
        findViewById<CustomSwitch>(ViewIds.enoughSwitch).setCheckedProgrammatically(enoughChecked)
        findViewById<CustomSwitch>(ViewIds.enoughSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            brainstormingSettingsListener.onEnoughToggled(isChecked)
        }

        findViewById<CustomSwitch>(ViewIds.autonavigateSwitch).setCheckedProgrammatically(autonavigateChecked)
        findViewById<CustomSwitch>(ViewIds.autonavigateSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            brainstormingSettingsListener.onAutonavigateToggled(isChecked)
        }
    }

    private fun populateLessons(list: List<BrainStormingLessons>) {
        // Existing chips are cleared first so that a repeated call does not add duplicates.
        findViewById<ChipGroup>(ViewIds.lessonsGroup).removeAllViews()
        for (i in list) {
            val lessonChip = createLessonChip(context)
            // The initial state is set before the listener is attached, so building the chips does
            // not call brainstormingLessonsListener.
            lessonChip.isChecked = i.isActive
            lessonChip.text = i.name.toCharSequence(context)
            // The tag holds the ordinal of the lesson type shown by the chip
            lessonChip.tag = i.lessonType.ordinal
            lessonChip.setOnCheckedChangeListener(lessonCheckedListener)
            findViewById<ChipGroup>(ViewIds.lessonsGroup).addView(lessonChip)
        }
    }

    private fun checkAllChips() {
        findViewById<ChipGroup>(ViewIds.lessonsGroup).children.forEach {
            (it as Chip).isChecked = true
        }
    }

    private fun createLessonChip(context: Context): Chip {
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(R.layout.item_lesson_chip_view, null, false) as Chip
    }

    private fun collectSelectedLessonTypes(): MutableSet<LessonType> {
        val enabledLessonTypes = mutableSetOf<LessonType>()
        findViewById<ChipGroup>(ViewIds.lessonsGroup).children.forEach {
            val lessonChip = it as Chip
            // The index relies on the tag holding an Int ordinal that matches LessonType's
            // declaration order.
            if (lessonChip.isChecked) enabledLessonTypes.add(LessonType.values()[lessonChip.tag as Int])
        }
        return enabledLessonTypes
    }

}
