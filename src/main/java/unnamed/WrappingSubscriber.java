package unnamed;

/**
 * An Observer2 that hands every event on to the wrapped one (SubscriptionPresenter subscribes it
 * in place of the caller's observer, to log errors first). Disposing the wrapper ends the
 * subscription.
 */
public class WrappingSubscriber<T> extends Observer2<T> {
    public final Observer2<T> baseSubscriber;

    public WrappingSubscriber(Observer2<T> baseSubscriber) {
        this.baseSubscriber = baseSubscriber;
    }

    @Override
    public void onSubscribe() {
        baseSubscriber.onSubscribe();
    }

    @Override
    public void onNext(T t) {
        baseSubscriber.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        baseSubscriber.onError(e);
    }

    @Override
    public void onComplete() {
        baseSubscriber.onComplete();
    }

}
