package com.torroro.words.screen.settings

import android.widget.CompoundButton

/**
 * Shows a stored value on a settings switch. The switch is only touched when its state differs,
 * so showing the state the view model already holds doesn't store it again.
 */
fun CompoundButton.setCheckedProgrammatically(checked: Boolean) {
    if (isChecked != checked) {
        isChecked = checked
        jumpDrawablesToCurrentState()
    }
}
