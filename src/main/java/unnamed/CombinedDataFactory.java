/*
 * Wraps StatisticModel's four-argument constructor as a Kotlin Function4, so that a zip of four
 * streams can build one StatisticModel per combined emission. INSTANCE is the single shared object
 * used for that.
 */
package unnamed;
import kotlin.Pair;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CombinedDataFactory extends FunctionReferenceImpl implements Function4 {
    public static final CombinedDataFactory INSTANCE = new CombinedDataFactory();

    public CombinedDataFactory() {
        super(4, StatisticModel.class, "<init>",
                "<init>(ILjava/util/List;Lcom/torroro/words/screen/statistics/adapter/StatisticWords;Lkotlin/Pair;)V",
                0);
    }

    @Override
    public Object invoke(Object var1, Object var2, Object var3, Object var4) {
        // The first value arrives boxed, so it is unboxed through Number to an int; the other
        // three are cast unchecked.
        return this.create(((Number) var1).intValue(), (List) var2, (StatisticWords) var3, (Pair) var4);
    }

    public final StatisticModel create(int p1, List<DayGoal> p2, StatisticWords p3, Pair<Long, Integer> p4) {
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        Intrinsics.checkNotNullParameter(p4, "p4");
        return new StatisticModel(p1, p2, p3, p4);
    }
}
