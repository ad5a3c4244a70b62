/*
 * Launches an external intent under a name and reports a string result to one listener; the host
 * forwards its start and stop calls. The factory picks the share-chooser launcher on API 22 and
 * newer, and the legacy launcher otherwise.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Locale

interface ExternalIntentLauncher {

    fun launchIntent(intent: Intent, name: String)

    fun setResultListener(listener: ((String) -> Unit)?)

    fun onStart()

    fun onStop()

    companion object Factory {
        /** The factory under the name Java callers use (ExternalIntentLauncher.factory). */
        @JvmField
        val factory: Factory = this


        fun create(context: Context): ExternalIntentLauncher {
            // The uppercased comparison excludes one manufacturer regardless of letter case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 &&
                    Build.MANUFACTURER.uppercase(Locale.getDefault()) != "HUAWEI") {
                return ShareChooserLauncher(context)
            }
            return LegacyIntentLauncher(context)
        }
    }
}
