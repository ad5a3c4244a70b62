package unnamed;

/**
 * Receives the items of a source and its termination, either by completion or by an error.
 *
 * @param <T> The type of the received items.
 */
public interface EventSink<T> {

    /**
     * Receives one item from the source.
     */
    void onNext(T item);

    void onComplete();

    /**
     * Terminates the sink with a failure, as the alternative to onComplete.
     */
    void onError(Throwable thr);
}
