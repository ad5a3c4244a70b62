package unnamed;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room converters between Date and the epoch milliseconds stored in the database; null stays null
 * both ways.
 */
public final class DateConverter {

    private DateConverter() {
    }

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date toDate(Long value) {
        return fromTimestamp(value);
    }

    public static Long toLong(Date date) {
        return toTimestamp(date);
    }
}
