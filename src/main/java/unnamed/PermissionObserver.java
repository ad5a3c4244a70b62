/*
 * Routes each boolean from a subscribed stream to one of two callbacks: true runs callback and
 * false runs deniedCallback. Start, completion and errors do nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionObserver extends DisposableObserver2 {
    public final Function0<Unit> callback;
    public final Function0<Unit> deniedCallback;

    @Override
    public void onComplete() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object t) {
        Function0<Unit> target;
        // The item must be a Boolean: any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        if (((Boolean) t).booleanValue()) {
            target = this.callback;
        } else {
            target = this.deniedCallback;
        }

        target.invoke();
    }

    public PermissionObserver(Function0<Unit> callback, Function0<Unit> deniedCallback) {
        super();
        this.callback = callback;
        this.deniedCallback = deniedCallback;
    }
}
