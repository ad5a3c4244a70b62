/*
 * Disposable holding a required non-null value in an AtomicReference. dispose atomically swaps the
 * value for null and passes the old value to onDispose, so only the call that takes it runs
 * onDispose; isDisposed then reports true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    public abstract void onDispose(T t);

    public ReferenceDisposable(T t) {
        super(FunctionUtils.requireNonNull(t, "value is null"));
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            T andSet = getAndSet(null);
            if (andSet != null) {
                onDispose(andSet);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
