/*
 * Wraps one progress snapshot and its history together with each emitted pro status into a
 * DashboardInfo. Inside switchMap, every status change therefore yields a fresh DashboardInfo with
 * the same snapshot.
 */
package unnamed;
import io.reactivex.functions.Function;

import java.util.List;

public final class DashboardInfoMapper<T, R>
    implements Function<Boolean, DashboardInteractor.DashboardInfo> {

  public final DashboardInteractor.ProgressInfo progressInfo;

  public final List userProgress;

  public DashboardInfoMapper(DashboardInteractor.ProgressInfo progressInfo, List userProgress) {
    this.progressInfo = progressInfo;
    this.userProgress = userProgress;
  }

  @Override
  public final DashboardInteractor.DashboardInfo apply(Boolean isPro) {
    DashboardInteractor.ProgressInfo info = this.progressInfo;
    List progress = this.userProgress;
    return new DashboardInteractor.DashboardInfo(info, progress, isPro);
  }
}
