/*
 * Observer2 whose four callbacks all do nothing, so subscribing with it ignores results and
 * errors.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

public final class AudioDownloadObserver extends Observer2<Object> {
    public void onComplete() {
    }

    public void onStart() {
    }

    public void onNext(Object t) {
    }

    public void onError(Throwable e) {
    }
}
