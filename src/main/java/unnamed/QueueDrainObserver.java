/*
 * Lets values from several threads reach one observer while only one thread emits at a time. The
 * wip counter serializes this: the thread that moves it from 0 owns emission, and other threads
 * queue their values and bump the counter. The owner then runs DrainHelper.drainLoop until the
 * count returns to zero. accept does nothing here and is meant to be overridden.
 */
package unnamed;

public abstract class QueueDrainObserver<T, U, V> extends BaseSubscriber implements RxObserver<T>, QueueSink<U, V> {
    public final RxObserver<? super V> actual;
    public final PlainQueue<U> queue;

    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        return done;
    }

    public QueueDrainObserver(RxObserver<? super V> actual, PlainQueue<U> queue) {
        this.actual = actual;
        this.queue = queue;
    }

    @Override
    public void accept(RxObserver<? super V> s, U v) {

    }

    @Override
    public final Throwable getError() {
        return error;
    }

    @Override
    public final int leave(int m) {
        return wip.addAndGet(m);
    }

    public final boolean enter() {
        return wip.getAndIncrement() == 0;
    }

    public final boolean tryEnter() {
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    /**
     * Suppose thread A wins tryEnter and is inside accept, so wip is 1. Thread B queues its value,
     * and enter moves wip to 2 and returns false, so B leaves. A's leave(-1) then returns 1 rather
     * than 0, so A goes on to drain B's value.
     */
    public final void fastPathEmit(U value, boolean delayError, Subscription dispose) {
        final RxObserver<? super V> s = actual;
        final PlainQueue<U> q = queue;

        if (tryEnter()) {
            accept(s, value);
            if (leave(-1) == 0) {
                return;
            }
        } else {
            q.offer(value);
            if (!enter()) {
                return;
            }
        }
        DrainHelper.drainLoop(q, s, delayError, dispose, this);
    }

    /**
     * Like fastPathEmit, but a winning thread that finds items already queued adds its value
     * behind them instead of jumping ahead, which keeps delivery in arrival order.
     */
    public final void fastPathOrderedEmit(U value, boolean delayError, Subscription dispose) {
        final RxObserver<? super V> s = actual;
        final PlainQueue<U> q = queue;

        if (tryEnter()) {
            if (q.isEmpty()) {
                accept(s, value);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                q.offer(value);
            }
        } else {
            q.offer(value);
            if (!enter()) {
                return;
            }
        }
        DrainHelper.drainLoop(q, s, delayError, dispose, this);
    }
}
