/*
 * Base for queues that cannot be fed through offer, which always throws. Extending AtomicInteger
 * gives subclasses an atomic counter in the same object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.internal.fuseable.SimpleQueue;

public abstract class NonOfferableQueue<T> extends AtomicInteger implements SimpleQueue<T> {

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
