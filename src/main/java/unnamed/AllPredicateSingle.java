/*
 * Reports, as one Boolean, whether any item of the ws1 source passes the predicate. l subscribes a
 * fresh AllPredicateObserver, which passes itself downstream in onSubscribe and tests each item.
 * It ends with true on the first match or false on completion. The done flag keeps downstream to
 * one terminal signal, and a() hands the same source and predicate to xw1.
 */
package unnamed;

/**
 * Emits true as soon as an item satisfies the predicate, or false if the source completes without such an item.
 */
public final class AllPredicateSingle<T> extends at1<Boolean> implements vu1<Boolean> {
    public final ws1<T> source;
    public final ku1<? super T> predicate;

    public AllPredicateSingle(ws1<T> source, ku1<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public rs1<Boolean> a() {
        return l42.n(new xw1<>(source, predicate));
    }

    @Override
    public void l(ct1<? super Boolean> observer) {
        // Each subscription builds its own observer, so done and upstream are not shared between
        // subscribers.
        source.subscribe(new AllPredicateObserver<>(observer, predicate));
    }

    public static final class AllPredicateObserver<T> implements RxObserver<T>, lt1 {

        public final ct1<? super Boolean> downstream;
        public final ku1<? super T> predicate;

        public boolean done;

        public lt1 upstream;

        public AllPredicateObserver(ct1<? super Boolean> downstream, ku1<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(lt1 disposable) {
            if (ou1.validate(this.upstream, disposable)) {
                this.upstream = disposable;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Items after a match or an error are dropped. Example: 1, 2, 3 with x > 1 yields true
            // at 2, and 3 is ignored if it still arrives.
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.a(t);
            } catch (Throwable ex) {
                qt1.b(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            if (b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(Boolean.TRUE);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A second terminal signal, such as an error after a match, goes to l42.s instead of
            // downstream.
            if (done) {
                l42.s(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // An empty source arrives here with done still false and yields false.
            if (!done) {
                done = true;
                downstream.onSuccess(Boolean.FALSE);
            }
        }
    }
}
