/*
 * An observer that discards every event; onError and onNext only require a non-null argument,
 * throwing on null, and do nothing else.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyObserver extends DisposableObserver2<Object> {

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onNext(Object t) {
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
