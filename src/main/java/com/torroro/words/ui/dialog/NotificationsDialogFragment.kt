/*
 * Builds the daily reminder dialog from the hour and on/off flag that show() puts in the
 * fragment's arguments, and reports the user's choice back. The fragment should be made through
 * show(), since onCreateDialog reads both values with requireArguments(), which throws when no
 * arguments were set. The hour picker is greyed out whenever the switch is off, Save passes the
 * picker's hour and the switch state to the listener's onSettingChanged, and Cancel only cancels
 * the dialog.
 */
package com.torroro.words.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.NumberPicker
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torroro.words.R
import unnamed.BaseDialogFragment
import unnamed.DialogListener2

/**
 * The reminder dialog of the settings screen: a switch for the daily reminder and the hour
 * (0 to 23) it comes at. Save hands both to the listener.
 */
class NotificationsDialogFragment : BaseDialogFragment<NotificationsDialogFragment.NotificationsDialogListener>() {

    interface NotificationsDialogListener : DialogListener2 {
        /**
         * value is the picker's hour, 0 to 23; enabled is the switch state at the moment Save is
         * pressed.
         */
        fun onSettingChanged(value: Int, enabled: Boolean)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_notifications, null)
        customView = view
        val args = requireArguments()
        val picker = view.findViewById<NumberPicker>(R.id.notificationsHourPicker)!!
        val enabledSwitch = view.findViewById<CompoundButton>(R.id.notificationsEnabledSwitch)!!
        picker.minValue = 0
        picker.maxValue = 23
        // Each picker value shows as a clock label, so value 7 reads 07:00; the array covers all
        // 24 values of the 0 to 23 range.
        picker.displayedValues = Array(24) { String.format("%02d:00", it) }
        // A stored hour outside 0..23 is clamped rather than handed to the picker, so 25 shows as
        // 23 and -1 as 0; a missing key reads as 0.
        picker.value = args.getInt(HOURS_EXTRA).coerceIn(0, 23)
        enabledSwitch.isChecked = args.getBoolean(ENABLED_EXTRA)
        // Set before the change listener is attached, so the picker's first state follows the
        // stored flag; from then on the listener keeps the two in step.
        picker.isEnabled = enabledSwitch.isChecked
        enabledSwitch.setOnCheckedChangeListener { _, isChecked -> picker.isEnabled = isChecked }

        // Save reports the picker's hour even when the switch is off, since the picker is then
        // only greyed out.
        return MaterialAlertDialogBuilder(requireActivity())
                .setView(view)
                .setTitle(R.string.settings_notifications_dialog_title)
                .setPositiveButton(R.string.dialog_save) { _, _ ->
                    listener.onSettingChanged(picker.value, enabledSwitch.isChecked)
                }
                .setNegativeButton(R.string.dialog_cancel) { _, _ -> dialog?.cancel() }
                .create()
    }

    companion object {
        private const val HOURS_EXTRA = "hours_extra"
        private const val ENABLED_EXTRA = "enabled_extra"

        /**
         * hours is the reminder hour, 0 to 23; the fragment is shown under the tag
         * NotificationsDialogFragment.
         */
        fun show(fragmentManager: FragmentManager, hours: Int, enabled: Boolean) {
            val fragment = NotificationsDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt(HOURS_EXTRA, hours)
                putBoolean(ENABLED_EXTRA, enabled)
            }
            fragment.show(fragmentManager, "NotificationsDialogFragment")
        }
    }
}
