/*
 * Turns a pair of chart entries and word progress counters into one StatisticWords for the stored
 * time period, as the map step after those two streams are zipped.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class IntervalWordsMapper<T, R> implements Function {
    public final TimePeriod timePeriod;

    public IntervalWordsMapper(TimePeriod timePeriod) {
        this.timePeriod = timePeriod;
    }

    public final StatisticWords apply(Pair<? extends List<StatisticWordsEntry>, ProgressRepository.WordProgressCounters> pair) {
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        List<StatisticWordsEntry> intervalWords = pair.component1();
        ProgressRepository.WordProgressCounters counters = pair.component2();
        // The counters go to StatisticWords in the order getInProgress, getLearned,
        // getAlreadyKnew, getShowed, followed by the entries and the period.
        int words = counters.getInProgress();
        int progressCount = counters.getLearned();
        int totalRepeats = counters.getAlreadyKnew();
        int learnedCount = counters.getShowed();
        Intrinsics.checkNotNullExpressionValue(intervalWords, "intervalWords");
        return new StatisticWords(words, progressCount, totalRepeats, learnedCount, intervalWords, this.timePeriod);
    }

    @Override
    public Object apply(Object o) {
        // Untyped entry point called by RxJava; it casts the value to Pair.
        return apply((Pair) o);
    }
}
