package unnamed;

import com.torroro.words.domain.model.progress.UserProgress;

import java.util.List;

public final class ProgressPairFactory extends t92 implements b92 {

  public static final ProgressPairFactory instance = new ProgressPairFactory();

  public ProgressPairFactory() {
    super(2, p52.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
  }

  @Override
  public Object e(Object o, Object o2) {
    // The first argument must be a ProgressInfo and the second a List. The list cast is unchecked,
    // so its elements are not checked here.
    return createPair((DashboardInteractor.ProgressInfo) o, (List<UserProgress>) o2);
  }

  public final p52<DashboardInteractor.ProgressInfo, List<UserProgress>> createPair(
      DashboardInteractor.ProgressInfo p1, List<UserProgress> p2) {
    return new p52<>(p1, p2);
  }
}
