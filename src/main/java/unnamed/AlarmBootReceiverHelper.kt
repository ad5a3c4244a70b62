package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.torroro.words.notifications.AlarmBootReceiver

/**
 * Turns the boot receiver (which sets the lesson alarm again after a reboot) on and off with the
 * reminders.
 */
class AlarmBootReceiverHelper(private val context: Context) {

    /** Back to the manifest's state (enabled), as on a first start. */
    fun reset() = setState(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)

    fun enableBootReceiver() = setState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED)

    fun disableBootReceiver() = setState(PackageManager.COMPONENT_ENABLED_STATE_DISABLED)

    private fun setState(state: Int) {
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, AlarmBootReceiver::class.java), state, PackageManager.DONT_KILL_APP)
    }
}
