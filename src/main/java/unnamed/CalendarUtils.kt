package unnamed

import java.util.Calendar

/** Calendar helpers. */
object CalendarUtils {

    /** Moves the calendar back to the start (00:00:00.000) of the day it is on. */
    @JvmStatic
    fun resetToStartOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /**
     * Prepares the calendar for adding a time of day to it: it is set to the start of its day, so
     * that adding N hours gives N o'clock of that day.
     */
    @JvmStatic
    fun prepare(calendar: Calendar) {
        resetToStartOfDay(calendar)
    }
}
