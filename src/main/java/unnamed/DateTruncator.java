package unnamed;

import java.util.Calendar;

/**
 * Moves a calendar to the start of its day (local midnight), as the statistics compare whole days.
 */
public final class DateTruncator {
    public static final DateTruncator INSTANCE = new DateTruncator();

    private DateTruncator() {
    }

    public final void truncateTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
