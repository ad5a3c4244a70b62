/*
 * Maps an observer of Downstream values to an observer that accepts Upstream values, and may
 * throw.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface OperatorTransform<Downstream, Upstream> {
  @NonNull RxObserver<? super Upstream> apply(@NonNull RxObserver<? super Downstream> upstream) throws Exception;
}
