/*
 * Observer contract with completion, error and subscription hooks; the subscription hook receives
 * an RxJava Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface CompletableObserver {

    void onComplete();

    void onError(Throwable e);

    void onSubscribe(Disposable d);
}
