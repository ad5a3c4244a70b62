package unnamed;

/**
 * A ResultSingleObserver that hands the result or the error on to the wrapped one. Disposing the
 * wrapper ends the subscription.
 */
public class WrappingSingleSubscriber<T> extends ResultSingleObserver<T> {
    public final ResultSingleObserver<T> baseSingleSubscriber;

    public WrappingSingleSubscriber(ResultSingleObserver<T> baseSingleSubscriber) {
        this.baseSingleSubscriber = baseSingleSubscriber;
    }

    @Override
    public void onSubscribe() {
        baseSingleSubscriber.onSubscribe();
    }

    @Override
    public void onSuccess(T t) {
        baseSingleSubscriber.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        baseSingleSubscriber.onError(e);
    }

}
