package unnamed;

/**
 * Callbacks for work that either completes without a value or fails with a Throwable.
 */
public interface CompletableObserver {

    void onComplete();

    void onError(Throwable e);

    void onSubscribe(Subscription d);
}
