/*
 * Adapts a delegate to a Play services success continuation: each successful result is cast to ve1
 * and passed, with the delegate, to ze1.n, whose task is returned.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class ContinuationFactory implements SuccessContinuation {

  public final ze1.a delegate;

  public ContinuationFactory(ze1.a delegate) {
    this.delegate = delegate;
  }

  public static SuccessContinuation create(ze1.a delegate) {
    return new ContinuationFactory(delegate);
  }

  @Override
  public Task then(Object requestInfo) throws Exception {
    return ze1.n(delegate, (ve1) requestInfo);
  }
}
