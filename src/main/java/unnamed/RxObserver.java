/*
 * Four observer callbacks, with onSubscribe taking an RxJava Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface RxObserver<T> {
    void onSubscribe(Disposable disposable);
    void onNext(T t);
    void onError(Throwable e);
    void onComplete();
}
