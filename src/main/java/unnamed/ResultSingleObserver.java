package unnamed;

import android.util.Log;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * A single-result Rx observer that is its own Disposable. onSuccess gets the one value; onStart
 * (also reachable as onSubscribe()) runs when the subscription starts; an error that no subclass
 * handles is logged.
 */
public abstract class ResultSingleObserver<T> extends DisposableSingleObserver<T> {

    @Override
    public void onStart() {
        onSubscribe();
    }

    public void onSubscribe() {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("ResultSingleObserver", "Unhandled error in " + getClass().getName(), e);
    }
}
