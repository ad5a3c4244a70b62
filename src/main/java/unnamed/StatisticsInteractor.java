/*
 * Builds the statistics screen's data as RxJava streams over the user progress repository and two
 * integer preferences. getStatistics zips four streams into a StatisticModel: the streak from
 * getStreakDays, seven daily goal percentages from getWeekProgress, chart entries with counters
 * from getWordsForInterval, and today's time and word count from getProgressGoalPair. It then maps
 * that model to goal, today and optional words blocks. The daily series share one path: a start
 * date at midnight, fillMissingDays for one entry per day up to now, groupByMonth for the year
 * view, then createLabel for each point.
 */
package unnamed;

import com.torroro.words.domain.model.progress.UserProgress;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import io.reactivex.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class StatisticsInteractor {

    /**
     * Source of every stream here: daily progress lists, goal-reached days, the lesson timer,
     * today's word count and the word counters.
     */
    public final UserProgressRepository userProgressRepository;

    /**
     * Daily goal in minutes. It is read on each emission, so a change shows up with the next list.
     */
    public final IntPreference goalOfTheDayPreference;

    /**
     * Daily new-word target, passed only to TodayStatistic.
     */
    public final IntPreference newWordsPerDayPreference;

    /**
     * Each dependency is checked for null with Intrinsics, which throws at construction rather
     * than at first use.
     */
    public StatisticsInteractor(UserProgressRepository userProgressRepository, IntPreference goalOfTheDayPreferences, IntPreference newWordsPerDayPreference) {
        Intrinsics.checkNotNullParameter(userProgressRepository, "userProgressRepository");
        Intrinsics.checkNotNullParameter(goalOfTheDayPreferences, "goalOfTheDayPreferences");
        Intrinsics.checkNotNullParameter(newWordsPerDayPreference, "newWordsPerDayPreference");
        this.userProgressRepository = userProgressRepository;
        this.goalOfTheDayPreference = goalOfTheDayPreferences;
        this.newWordsPerDayPreference = newWordsPerDayPreference;
    }

    // one entry per day from the calendar date up to today; days without progress get an empty entry
    public final List<UserProgress> fillMissingDays(List<UserProgress> progressList, Calendar calendar) {
        // progressList is scanned linearly for every day. An entry fills a day only when its id
        // equals that day's start time exactly, as the callers' midnight-truncated calendars
        // produce.
        List<UserProgress> newProgressList = new ArrayList<>();
        Calendar calendarToday = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendarToday, "calendarToday");

        // The given calendar is advanced in place, which is why callers pass a clone. Today is
        // always included because now is later than today's midnight; for example, a start six
        // days back yields seven entries.
        while (calendar.getTimeInMillis() <= calendarToday.getTimeInMillis()) {
            Iterator<UserProgress> iterator = progressList.iterator();
            UserProgress progress;
            while (true) {
                if (!iterator.hasNext()) {
                    progress = null;
                    break;
                }

                UserProgress element = iterator.next();
                if (element.getId() == calendar.getTimeInMillis()) {
                    progress = element;
                    break;
                }
            }

            if (progress != null) {
                newProgressList.add(progress);
            } else {
                // A missing day becomes a UserProgress with that day's time as its id and every
                // other field zero.
                newProgressList.add(new UserProgress(calendar.getTimeInMillis(), 0L, 0L, 0L, 0L));
            }

            // Calendar field 6 is DAY_OF_YEAR, so this steps one day ahead, across month and year
            // ends.
            calendar.add(6, 1);
        }

        return newProgressList;
    }

    /**
     * Label text uses the default locale's short names: WEEK gives a weekday, MONTH a day number
     * with a month, and any other period a month name.
     */
    public final UiText createLabel(long date, int position, int totalSize, TimePeriod timePeriod) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        calendar.setTimeInMillis(date);
        switch (timePeriod) {
            case WEEK:
                {
                    // Field 7 is DAY_OF_WEEK, from 1 for Sunday to 7, matching the indexes of
                    // getShortWeekdays.
                    int weekday = calendar.get(7);
                    String[] weekDays = (new DateFormatSymbols()).getShortWeekdays();
                    String weekdayName = weekDays[weekday];
                    Intrinsics.checkNotNullExpressionValue(weekdayName, "weekday");
                    return new UiText.Text(weekdayName);
                }
            case MONTH:
                {
                    // Field 5 is DAY_OF_MONTH and field 2 is the zero-based MONTH, giving for
                    // example 3 and the short March name for March 3.
                    String label = calendar.get(5) + " " + (new DateFormatSymbols()).getShortMonths()[calendar.get(2)];
                    return new UiText.Text(label);
                }
            default:
                {
                    String[] monthsName = (new DateFormatSymbols()).getShortMonths();
                    String value = monthsName[calendar.get(2)];
                    Intrinsics.checkNotNullExpressionValue(value, "value");
                    return new UiText.Text(value);
                }
        }
    }

    public final Observable<Integer> getStreakDays() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        // Starts at today's midnight. This one calendar is then held by the StreakCounter and
        // moved back by it for every emission of the stream.
        DateTruncator.INSTANCE.truncateTime(calendar);
        Observable streakDays = this.userProgressRepository.observeDailyGoalTimes().map(new StreakCounter<>(calendar));
        Intrinsics.checkNotNullExpressionValue(streakDays, "userProgressRepository.g\u2026counter\n                }");
        return streakDays;
    }

    public final Observable<List<Object>> getStatistics(TimePeriod interval) {
        Intrinsics.checkNotNullParameter(interval, "interval");
        Observable<Integer> staticProgressObservable = this.getStreakDays();
        Observable<List<DayGoal>> weekProgressObservable = this.getWeekProgress();
        ObservableSource<StatisticWords> wordsObservable = this.getWordsForInterval(interval);
        Observable<Pair<Long, Integer>> progressGoalPair = this.getProgressGoalPair();
        CombinedDataFactory factory = CombinedDataFactory.INSTANCE;
        Object function = factory;
        // Zip waits for one item from each of the four sources and pairs them by position; once
        // any source completes, the zipped stream completes. The adapter lets the Kotlin
        // constructor reference act as an RxJava Function4.
        Observable statistics = Observable.zip(staticProgressObservable, weekProgressObservable, wordsObservable, progressGoalPair,
                (Function4) (function != null ? new Function4Adapter(factory) : function))
                .map(new Function<StatisticModel, List<? extends Object>>() {
            @Override
            public final List<Object> apply(StatisticModel it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Object[] items = new Object[3];
                // Block order is fixed: the goal block first, the today block second, and the
                // words block last when present.
                items[0] = new GoalStatistic(it.getStreakDays(), it.getWeekProgress(), goalOfTheDayPreference.get());
                // The first value of today's pair is lesson time in milliseconds, shown in
                // minutes; for example, 90000 ms gives 1.5. The second value is today's word
                // count.
                items[1] = new TodayStatistic(((Number) it.getTodayProgress().getFirst()).floatValue() / 60000.0F, goalOfTheDayPreference.get(),
                        ((Number) it.getTodayProgress().getSecond()).intValue(), newWordsPerDayPreference.get());
                StatisticWords words = it.getStatisticWords();
                // the words block is only shown when it has something to show
                items[2] = words.getTotalCount() > 0 ? words : null;
                return CollectionsKt.listOfNotNull(items);
            }
        });
        Intrinsics.checkNotNullExpressionValue(statistics, "Observable.zip(\n        \u2026}\n            )\n        }");
        return statistics;
    }

    /** The statistics of the interval, as StatisticsViewModel loads them. */
    public final Observable<List<Object>> loadStatistics(TimePeriod interval) {
        return getStatistics(interval);
    }

    public final Observable<Pair<Long, Integer>> getProgressGoalPair() {
        // The lesson timer value is wrapped into an Observable by ObservableUtils.toObservable
        // before it is zipped with the word count stream.
        Observable timeMillisObservable = ObservableUtils.toObservable(this.userProgressRepository.getLessonTimerMillis());
        Observable wordCountObservable = this.userProgressRepository.observeTodayWordCount();
        ProgressPairFactory factory = ProgressPairFactory.INSTANCE;
        Object function = factory;
        // Each pair holds the nth timer value with the nth word count, as a Pair<Long, Integer>
        // from ProgressPairFactory.
        Observable progressPair = Observable.zip(timeMillisObservable, wordCountObservable,
                (BiFunction) (function != null ? new BiFunctionAdapter(factory) : function));
        Intrinsics.checkNotNullExpressionValue(progressPair, "Observable.zip(\n        \u2026         ::Pair\n        )");
        return progressPair;
    }

    public final Observable<List<DayGoal>> getWeekProgress() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        DateTruncator.INSTANCE.truncateTime(calendar);
        // Field 7 is DAY_OF_WEEK, and adding to it moves the date. This goes six days back, so the
        // window is seven days including today.
        calendar.add(7, -6);
        // The captured calendar stays at the window start across emissions; only clones reach
        // fillMissingDays, which moves its calendar.
        Observable weekProgress = this.userProgressRepository.observeUserProgress(calendar.getTimeInMillis()).map(new Function() {
            public final List<DayGoal> apply(List<UserProgress> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                int goal = goalOfTheDayPreference.get();
                Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
                List<UserProgress> days = fillMissingDays(it, (Calendar) calendar.clone());
                ArrayList<DayGoal> dayGoals = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
                Iterator<UserProgress> iterator = days.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    UserProgress progress = iterator.next();
                    int nextIndex = index + 1;
                    // Guards the int index against overflow, throwing once it wraps negative.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    // Worked value for the bar below: 900000 ms is 15 minutes, which with a goal
                    // of 20 gives 75, while 30 minutes gives 150, capped to 100. The division is
                    // in float, so with a goal of 0 a positive time becomes infinity and is capped
                    // to 100, while zero time gives NaN.
                    UiText labelText = createLabel(progress.getId(), index, days.size(), TimePeriod.WEEK);
                    // minutes spent as a percentage of the daily goal, at most 100
                    dayGoals.add(new DayGoal(labelText, RangesKt.coerceAtMost((float) progress.getTime() / 60000 / goal * 100, 100.0F)));
                    index = nextIndex;
                }
                return dayGoals;
            }

            @Override
            public Object apply(Object o) {
                return apply((List) o);
            }
        });
        Intrinsics.checkNotNullExpressionValue(weekProgress, "userProgressRepository.g\u2026      }\n                }");
        return weekProgress;
    }

    /**
     * Builds the chart bars for the period: one per day for WEEK and MONTH and one per month for
     * YEAR. The start date is at midnight, six days, one month or one year back.
     */
    public final Observable<List<StatisticWordsEntry>> getWordsEntries(TimePeriod timePeriod) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        DateTruncator.INSTANCE.truncateTime(calendar);
        // Field 2 is MONTH and field 1 is YEAR. A period matching none of these cases keeps the
        // start at today's midnight.
        switch (timePeriod) {
            case WEEK:
                calendar.add(7, -6);
                break;
            case MONTH:
                calendar.add(2, -1);
                break;
            case YEAR:
                calendar.add(1, -1);
        }

        Observable wordsEntriesObservable = this.userProgressRepository.observeUserProgress(calendar.getTimeInMillis()).map(new Function() {
            public final List<StatisticWordsEntry> apply(List<UserProgress> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
                // fillMissingDays never returns an empty list here, because the start is not after
                // now. That also keeps groupByMonth's first call from failing.
                List<UserProgress> entries = groupByMonth(fillMissingDays(it, (Calendar) calendar.clone()), timePeriod);

                // entry with the largest total of learned, new and repeated words
                Iterator<UserProgress> iterator = entries.iterator();
                UserProgress entryForMaxValue;
                if (!iterator.hasNext()) {
                    entryForMaxValue = null;
                } else {
                    entryForMaxValue = iterator.next();
                    if (iterator.hasNext()) {
                        long maxValue = entryForMaxValue.getCountOfLearnedWords() + entryForMaxValue.getCountOfNewWords()
                                + entryForMaxValue.getCountOfRepeats();
                        do {
                            UserProgress entry = iterator.next();
                            long value = entry.getCountOfLearnedWords() + entry.getCountOfNewWords()
                                    + entry.getCountOfRepeats();
                            if (maxValue < value) {
                                entryForMaxValue = entry;
                                maxValue = value;
                            }
                        } while (iterator.hasNext());
                    }
                }

                // non-zero values below 8% of the largest total are raised to this value
                long minVisibleValue;
                // The product is cut toward zero: for example, a largest total of 250 gives 20,
                // and any largest total under 13 gives 0, so then no value is raised.
                if (entryForMaxValue != null) {
                    minVisibleValue = (long) ((entryForMaxValue.getCountOfLearnedWords() + entryForMaxValue.getCountOfNewWords()
                            + entryForMaxValue.getCountOfRepeats()) * 0.08);
                } else {
                    minVisibleValue = 0L;
                }

                List<StatisticWordsEntry> wordsEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                Iterator<UserProgress> entriesIterator = entries.iterator();
                int index = 0;
                while (entriesIterator.hasNext()) {
                    UserProgress element = entriesIterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    UiText labelText = createLabel(element.getId(), index, entries.size(), timePeriod);
                    // Each count below the threshold is raised, and zero stays zero. With
                    // threshold 20, a count of 5 becomes 20 plus 5/100, which is 20; with
                    // threshold 8000, a count of 1500 gives 8015. Counts at or above the threshold
                    // stay as they are.
                    long wordsBlockNewValue = element.getCountOfNewWords() < minVisibleValue ? element.getCountOfNewWords() != 0L ? RangesKt.coerceAtLeast(element.getCountOfNewWords(), minVisibleValue) + element.getCountOfNewWords() / 100L : 0L : element.getCountOfNewWords();
                    long wordsBlockRepeatsValue = element.getCountOfRepeats() < minVisibleValue ? element.getCountOfRepeats() != 0L ? RangesKt.coerceAtLeast(element.getCountOfRepeats(), minVisibleValue) + element.getCountOfRepeats() / 100L : 0L : element.getCountOfRepeats();
                    long wordsBlockKnownValue = element.getCountOfLearnedWords() < minVisibleValue ? element.getCountOfLearnedWords() != 0L ? RangesKt.coerceAtLeast(element.getCountOfLearnedWords(), minVisibleValue) + element.getCountOfLearnedWords() / 100L : 0L : element.getCountOfLearnedWords();
                    float wordsBlockNewWeight = (float) wordsBlockNewValue;
                    float wordsBlockRepeatsWeight = (float) wordsBlockRepeatsValue;
                    float wordsBlockKnownWeight = (float) wordsBlockKnownValue;
                    // Argument order is label, then the repeats, new and known weights, then a map
                    // from each shown weight back to its real count. Equal weights, such as two
                    // zeros, share one key, and the last pair added wins.
                    wordsEntries.add(new StatisticWordsEntry(labelText, wordsBlockRepeatsWeight, wordsBlockNewWeight, wordsBlockKnownWeight,
                            MapsKt.mapOf(TuplesKt.to(Float.valueOf(wordsBlockNewWeight), Long.valueOf(element.getCountOfNewWords())),
                            TuplesKt.to(Float.valueOf(wordsBlockRepeatsWeight), Long.valueOf(element.getCountOfRepeats())),
                            TuplesKt.to(Float.valueOf(wordsBlockKnownWeight), Long.valueOf(element.getCountOfLearnedWords())))));
                    index = nextIndex;
                }

                if (timePeriod != TimePeriod.WEEK) {
                    // outside the week view every entry is followed by an empty one
                    List<StatisticWordsEntry> spacedEntries = new ArrayList<>();
                    Iterator<StatisticWordsEntry> wordsIterator = wordsEntries.iterator();

                    while (wordsIterator.hasNext()) {
                        spacedEntries.add(wordsIterator.next());
                        // The list doubles in length; for example, 13 monthly entries become 26.
                        spacedEntries.add(new StatisticWordsEntry(null, 0.0F, 0.0F, 0.0F, null, 31, null));
                    }

                    wordsEntries = spacedEntries;
                }

                return wordsEntries;
            }

            @Override
            public Object apply(Object o) {
                return apply((List) o);
            }
        });
        Intrinsics.checkNotNullExpressionValue(wordsEntriesObservable, "userProgressRepository.g\u2026Entries\n                }");
        return wordsEntriesObservable;
    }

    public final ObservableSource<StatisticWords> getWordsForInterval(TimePeriod timePeriod) {
        // Zips the chart entries with the repository's word counters through WordsPairFactory;
        // IntervalWordsMapper then folds each pair into a StatisticWords for this period.
        Observable<List<StatisticWordsEntry>> wordsObservable = this.getWordsEntries(timePeriod);
        Observable progressCountersObservable = this.userProgressRepository.observeProgress();
        WordsPairFactory factory = WordsPairFactory.INSTANCE;
        Object function = factory;
        Observable intervalWords = Observable.zip(wordsObservable, progressCountersObservable,
                (BiFunction) (function != null ? new BiFunctionAdapter(factory) : function))
                .map(new IntervalWordsMapper<>(timePeriod));
        Intrinsics.checkNotNullExpressionValue(intervalWords, "Observable.zip(\n        \u2026l\n            )\n        }");
        return intervalWords;
    }

    // for the year view the daily entries are summed up per month
    public final List<UserProgress> groupByMonth(List<UserProgress> progressList, TimePeriod timePeriod) {
        // Lists for WEEK and MONTH are returned unchanged, as the same list object.
        if (timePeriod != TimePeriod.YEAR) {
            return progressList;
        } else {
            List<UserProgress> monthProgressList = new ArrayList<>();
            Calendar calendarToday = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendarToday, "calendarToday");
            DateTruncator.INSTANCE.truncateTime(calendarToday);
            Calendar curCalendar = Calendar.getInstance();
            curCalendar.add(1, -1);
            // This is the month of the date one year back, so the first day entry, dated that same
            // day, opens the first run instead of flushing an empty month.
            int curMonth = curCalendar.get(2);
            Calendar monthForeach = Calendar.getInstance();

            // Each monthly entry is identified by the id of its first day. An empty progressList
            // makes first throw NoSuchElementException.
            long userId = CollectionsKt.first(progressList).getId();
            long averageRepeatsPerMonth = 0L;
            long averageKnownPerMonth = 0L;
            long averageNewWordsPerMonth = 0L;
            int index = 0;

            for (Iterator<UserProgress> iterator = progressList.iterator(); iterator.hasNext(); ++index) {
                UserProgress progress = iterator.next();
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                Intrinsics.checkNotNullExpressionValue(monthForeach, "monthForeach");
                monthForeach.setTimeInMillis(progress.getId());
                // A month change closes the run: the sums so far are stored under the run's first
                // day with time zero, and counting restarts at this entry. For example, starting
                // on March 15 of last year gives that partial March, eleven full months and the
                // current partial March, thirteen entries.
                if (curMonth != monthForeach.get(2)) {
                    curMonth = monthForeach.get(2);
                    monthProgressList.add(new UserProgress(userId, 0L, averageRepeatsPerMonth, averageKnownPerMonth, averageNewWordsPerMonth));
                    userId = progress.getId();
                    averageRepeatsPerMonth = 0L;
                    averageKnownPerMonth = 0L;
                    averageNewWordsPerMonth = 0L;
                }

                averageRepeatsPerMonth += progress.getCountOfRepeats();
                averageKnownPerMonth += progress.getCountOfLearnedWords();
                averageNewWordsPerMonth += progress.getCountOfNewWords();
            }

            // The last run never meets a month change inside the loop, so it is added here.
            monthProgressList.add(new UserProgress(userId, 0L, averageRepeatsPerMonth, averageKnownPerMonth, averageNewWordsPerMonth));
            return monthProgressList;
        }
    }
}
