/*
 * Kotlin function reference to ProgressInfo's (int, int, int) constructor, shared through one
 * static instance. invoke unboxes each Number argument in order, so the first becomes in-progress,
 * the second memorized and the third queued.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Constructor reference to {@link DashboardInteractor.ProgressInfo}, used to combine the three counters.
 */
public final class ProgressInfoFactory extends FunctionReferenceImpl implements Function3 {

  public static final ProgressInfoFactory instance = new ProgressInfoFactory();

  public ProgressInfoFactory() {
    super(3, DashboardInteractor.ProgressInfo.class, "<init>", "<init>(III)V", 0);
  }

  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // A non-Number argument fails here with ClassCastException.
    return create(((Number) p1).intValue(), ((Number) p2).intValue(), ((Number) p3).intValue());
  }

  public final DashboardInteractor.ProgressInfo create(int p1, int p2, int p3) {
    return new DashboardInteractor.ProgressInfo(p1, p2, p3);
  }
}
