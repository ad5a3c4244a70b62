/*
 * Interface declaring three boolean-returning operations, each taking one Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface DisposableContainer {
    boolean a(Disposable disposable);

    boolean b(Disposable disposable);

    boolean c(Disposable disposable);
}
