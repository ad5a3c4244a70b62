package unnamed

import android.content.Context
import android.os.Build

/**
 * Tells whether the device is a Xiaomi one running MIUI, where the speech service's microphone
 * permission is granted in MIUI's own permission screen (LessonDetailsFragment's dialog).
 */
object MiuiChecker {
    fun isMiui(context: Context): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
}
