/*
 * Kotlin Function2 wrapper around Pair's constructor that StatisticsInteractor.getWordsForInterval
 * zips with, pairing the chart entries with the word progress counters.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

public final class WordsPairFactory extends FunctionReferenceImpl implements Function2 {
    public static final WordsPairFactory INSTANCE = new WordsPairFactory();

    public WordsPairFactory() {
        super(2, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object var1, Object var2) {
        // Both arguments are cast unchecked, so a wrong type fails here with a ClassCastException.
        return this.create((List) var1, (ProgressRepository.WordProgressCounters) var2);
    }

    public final Pair<List<StatisticWordsEntry>, ProgressRepository.WordProgressCounters> create(List<StatisticWordsEntry> p1, ProgressRepository.WordProgressCounters p2) {
        return new Pair<>(p1, p2);
    }
}
