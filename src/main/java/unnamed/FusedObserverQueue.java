/*
 * Hands one value, a completion or an error to a single observer. It either calls the observer
 * directly or, once fusion is granted, parks the value for the observer to take with poll. One int
 * state guards every path: once terminated, disposed, ready or consumed is set, later signals are
 * dropped and a late error goes to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

// State bits: 2 terminated, 4 disposed, 8 fusion requested, 16 value ready, 32 value consumed
public class FusedObserverQueue<T> extends NonOfferableQueue<T> {

    public final RxObserver<? super T> downstream;

    public T value;

    public FusedObserverQueue(RxObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    public final void complete() {
        int state = get();
        // 0x36 covers bits 2, 4, 16 and 32, so fusion bit 8 on its own still lets the signal
        // through.
        if ((state & 0x36) != 0) {
            return;
        }
        lazySet(2);
        downstream.onComplete();
    }

    public final void emitValue(T value) {
        int state = get();
        if ((state & 0x36) != 0) {
            return;
        }
        RxObserver<? super T> actual = downstream;
        // In fused mode the value is parked for poll and onNext receives null, the cue to poll
        // rather than read the argument.
        if (state == 8) {
            this.value = value;
            lazySet(16);
            value = null;
        } else {
            lazySet(2);
        }
        actual.onNext(value);
        // Skips onComplete if the observer disposed while handling onNext.
        if (get() != 4) {
            actual.onComplete();
        }
    }

    @Override public final void clear() {
        lazySet(32);
        value = null;
    }

    public final void fail(Throwable t) {
        int state = get();
        if ((state & 0x36) != 0) {
            RxJavaPlugins.onError(t);
            return;
        }
        lazySet(2);
        downstream.onError(t);
    }

    @Override public void dispose() {
        set(4);
        value = null;
    }

    @Override public final boolean isDisposed() {
        return get() == 4;
    }

    @Override public final boolean isEmpty() {
        return get() != 16;
    }

    @Override public final T poll() throws Exception {
        if (get() == 16) {
            T v = value;
            value = null;
            lazySet(32);
            return v;
        }
        return null;
    }

    @Override public final int requestFusion(int mode) {
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }
}
