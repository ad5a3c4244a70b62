/*
 * Counts consecutive active days by walking a calendar backwards. The calendar given at
 * construction moves one day back each time a listed time reaches it, so it changes in place and
 * each later call starts where the last one stopped. The order of the list affects the count.
 */
package unnamed;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class StreakCounter<T, R> implements Function {
    public final Calendar calendar;

    public StreakCounter(Calendar calendar) {
        this.calendar = calendar;
    }

    // each day at or after the current date is counted and moves the date one day back
    public final Integer apply(List<Long> days) {
        Intrinsics.checkNotNullParameter(days, "days");
        Iterator<Long> iterator = days.iterator();

        int streakDays = 0;
        while (iterator.hasNext()) {
            long day = ((Number) iterator.next()).longValue();
            Calendar current = this.calendar;
            Intrinsics.checkNotNullExpressionValue(current, "calendar");
            // Example with the calendar at midnight of day 10 and times for days 10, 9 and 6: the
            // first two are counted and move the calendar to day 8, and the third is earlier and
            // skipped, giving 2.
            if (current.getTimeInMillis() > day) {
                continue;
            }

            this.calendar.add(6, -1);
            streakDays++;
        }

        return streakDays;
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
