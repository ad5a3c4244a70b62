package unnamed

import java.util.Calendar

/**
 * Day arithmetic for the daily progress rows, whose id and time are the start of a local day.
 */
object DateUtil {
    fun currentDayInMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
