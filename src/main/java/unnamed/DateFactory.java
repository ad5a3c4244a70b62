package unnamed;

import java.util.Calendar;

/**
 * Day boundaries the dashboard reads progress from.
 */
public final class DateFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Local midnight at the start of the day before yesterday, in milliseconds. */
        public final long getDayBeforeYesterday() {
            Calendar calendar = Calendar.getInstance();
            DateTruncator.INSTANCE.truncateTime(calendar);
            calendar.add(Calendar.DAY_OF_YEAR, -2);
            return calendar.getTimeInMillis();
        }
    }
}
