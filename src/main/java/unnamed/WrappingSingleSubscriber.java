package unnamed;

/** A ResultSingleObserver that hands the result or the error on to the observer it wraps. */
public class WrappingSingleSubscriber<T> extends ResultSingleObserver<T> {
    private final ResultSingleObserver<T> wrapped;

    public WrappingSingleSubscriber(ResultSingleObserver<T> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onStart() {
        wrapped.onStart();
    }

    @Override
    public void onSuccess(T t) {
        wrapped.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        wrapped.onError(e);
    }
}
