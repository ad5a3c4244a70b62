package unnamed;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

/**
 * An Rx observer that is its own Disposable, with a do-nothing default for every callback, so a
 * subclass overrides only the events it cares about. onStart runs once when the subscription
 * starts; subclasses that name that moment onSubscribe() override that instead. An error that no
 * subclass handles is logged.
 */
public abstract class Observer2<T> extends DisposableObserver<T> {

    @Override
    public void onStart() {
        onSubscribe();
    }

    public void onSubscribe() {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("Observer2", "Unhandled error in " + getClass().getName(), e);
    }

    @Override
    public void onComplete() {
    }
}
