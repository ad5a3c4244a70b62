package unnamed;

/**
 * An Observer2 that hands every event on to the observer it wraps.
 */
public class WrappingSubscriber<T> extends Observer2<T> {
    private final Observer2<T> wrapped;

    public WrappingSubscriber(Observer2<T> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onStart() {
        wrapped.onStart();
    }

    @Override
    public void onNext(T t) {
        wrapped.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        wrapped.onError(e);
    }

    @Override
    public void onComplete() {
        wrapped.onComplete();
    }
}
