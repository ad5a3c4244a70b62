package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Receives the callbacks of a source that emits a single value or an error.
 *
 * @param <T> the type of the value received via onSuccess()
 */
public interface SingleObserver<T> {

    /**
     * Provides the observer with a Disposable for the current interaction.
     *
     * @param d the Disposable representing the link between the current consumer and its source.
     */
    void onSubscribe(Disposable d);

    /**
     * Called with the success value.
     *
     * @param t the value
     */
    void onSuccess(T t);

    /**
     * Notifies about an error with the given Throwable reason.
     *
     * @param e the received exception
     */
    void onError(Throwable e);
}
