/*
 * Two Kotlin Function2 wrappers around Pair's constructor. The outer one, used in a zip by
 * StatisticsInteractor, pairs lesson time in milliseconds with a word count; ForDashboard pairs
 * dashboard progress info with its progress history.
 */
package unnamed;

import com.torroro.words.domain.model.progress.UserProgress;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ProgressPairFactory extends FunctionReferenceImpl implements Function2 {
    public static final ProgressPairFactory INSTANCE = new ProgressPairFactory();
  /**
   * Shared ForDashboard object, kept on the outer class next to INSTANCE.
   */
  public static final ForDashboard instance = new ForDashboard();

    public ProgressPairFactory() {
        super(2, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object var1, Object var2) {
        // Both values arrive boxed and are unboxed through Number, so any numeric box works; for
        // example, an Integer 1500 becomes the long 1500.
        return this.create(((Number) var1).longValue(), ((Number) var2).intValue());
    }

    public final Pair<Long, Integer> create(long p1, int p2) {
        return new Pair<>(p1, p2);
    }

  /**
   * Builds the pair of the dashboard's progress info and its progress history.
   */
  public static final class ForDashboard extends FunctionReferenceImpl implements Function2 {

  public ForDashboard() {
    super(2, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
  }

  @Override
  public Object invoke(Object o, Object o2) {
    return createPair((DashboardInteractor.ProgressInfo) o, (List<UserProgress>) o2);
  }

  public final Pair<DashboardInteractor.ProgressInfo, List<UserProgress>> createPair(
      DashboardInteractor.ProgressInfo p1, List<UserProgress> p2) {
    return new Pair<>(p1, p2);
  }
  }
}
