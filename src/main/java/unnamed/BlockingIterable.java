package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wrapper around a source Publisher that allows blocking iteration through its
 * values or failure.
 *
 * <p>Calling the {@code iterator()} method will subscribe to the underlying source
 * and all signals (onX()) are transformed into {@link Iterator} events.
 *
 * @param <T> the element type
 */
public final class BlockingIterable<T> implements Iterable<T> {

    public final Publisher<T> source;

    /**
     * Constructs a BlockingIterable wrapping the given publisher.
     * @param source the source to wrap, not null (not verified)
     */
    public BlockingIterable(Publisher<T> source) {
        this.source = source;
    }

    /**
     * Returns an Iterator that iterates over all events of the upstream until it terminates.
     */
    @Override
    public Iterator<T> iterator() {
        // Each iterator() call subscribes again, so every iteration gets its own stream of
        // signals.
        BlockingIterator<T> bi = new BlockingIterator<T>();
        Observable2.wrap(source).materialize().subscribe(bi);
        return bi;
    }

    /**
     * Iterator fed by materialized notifications; {@link #hasNext()} blocks until one arrives.
     */
    public static final class BlockingIterator<T> extends DisposableSubscriber<Notification2<T>>
            implements Iterator<T> {

        /**
         * Holds a permit only while value holds an unread notification. A newer one replaces it
         * without adding a permit.
         */
        public final Semaphore available;

        public final AtomicReference<Notification2<T>> value;

        public Notification2<T> current;

        public BlockingIterator() {
            this.available = new Semaphore(0);
            this.value = new AtomicReference<Notification2<T>>();
        }

        /**
         * We don't want the Semaphore to count on new emission unless the latter
         * hasn't replaced the former.
         */
        @Override
        public void onNext(Notification2<T> args) {
            if (value.getAndSet(args) == null) {
                available.release();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Upstream errors arrive materialized through onNext. Anything reaching here goes to
            // the global handler.
            RxJavaPlugins.onError(e);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public boolean hasNext() {
            // Once an error has been seen, it is rethrown on every later call.
            if (current != null && current.isOnError()) {
                throw ExceptionHelper.wrapOrThrow(current.getError());
            }
            if (current == null) {
                try {
                    // Throws instead of waiting when the current thread must not block.
                    Scheduler.verifyNonBlocking();
                    available.acquire();
                    Notification2<T> n = value.getAndSet(null);
                    current = n;
                    if (n.isOnError()) {
                        throw ExceptionHelper.wrapOrThrow(n.getError());
                    }
                } catch (InterruptedException ex) {
                    // Interruption cancels the subscription and is stored as the current error, so
                    // later calls rethrow it.
                    dispose();
                    current = Notification2.createOnError(ex);
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
            }

            // False for the completion notification. current stays set, so repeated calls return
            // false without blocking.
            return current.isOnNext();
        }

        @Override
        public T next() {
            if (hasNext()) {
                T n = current.getValue();
                // Clearing current makes the next hasNext wait for a new notification.
                current = null;
                return n;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Read-only iterator.");
        }
    }
}
