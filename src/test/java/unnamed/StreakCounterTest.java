package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The statistics' streak (StatisticsInteractor.getStreakDays maps the days the goal was reached,
 * newest first, through StreakCounter from today's midnight): days in a row ending today count,
 * a gap ends the streak, and a streak that does not reach today is none.
 */
public class StreakCounterTest {

    private static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        DateTruncator.INSTANCE.truncateTime(calendar);
        return calendar;
    }

    private static long daysAgo(int days) {
        Calendar calendar = today();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTimeInMillis();
    }

    private static int streak(Long... days) {
        List<Long> list = Arrays.asList(days);
        return new StreakCounter<Object, Object>(today()).apply(list);
    }

    @Test
    public void daysInARowEndingTodayCount() {
        assertEquals(3, streak(daysAgo(0), daysAgo(1), daysAgo(2)));
    }

    @Test
    public void aGapEndsTheStreak() {
        assertEquals(2, streak(daysAgo(0), daysAgo(1), daysAgo(3), daysAgo(4)));
        assertEquals(1, streak(daysAgo(0), daysAgo(2)));
    }

    @Test
    public void noGoalTodayMeansNoStreak() {
        assertEquals(0, streak(daysAgo(1), daysAgo(2)));
        assertEquals(0, new StreakCounter<Object, Object>(today()).apply(Collections.<Long>emptyList()).intValue());
    }
}
