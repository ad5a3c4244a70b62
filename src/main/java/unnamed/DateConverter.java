/*
 * Each direction has two names that run the same code. Null passes through both ways, so a
 * nullable column stays null.
 */
package unnamed;

import java.util.Date;

/**
 * Room type converter: Date columns are stored as epoch milliseconds.
 */
public final class DateConverter {
    private DateConverter() {
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Date toDate(Long value) {
        return fromTimestamp(value);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Long toLong(Date date) {
        return toTimestamp(date);
    }
}
