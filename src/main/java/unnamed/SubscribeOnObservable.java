/*
 * Runs two sources one after the other: subscribeActual subscribes to source, and only when it
 * completes does SubscribeOnObserver subscribe to the one stored in scheduler, whose terminal
 * events UpstreamObserver passes on. An error from the first source goes straight downstream and
 * the second is never subscribed. Downstream holds SubscribeOnObserver as its only Subscription,
 * and both stages keep their current subscription in that one AtomicReference, so disposing it
 * reaches whichever stage is running.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the second source once the first one has completed.
 */
public final class SubscribeOnObservable extends Observable
{
    public final ObservableSource source;

    public final ObservableSource scheduler;

    public SubscribeOnObservable(ObservableSource source, ObservableSource scheduler)
    {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final CompletableObserver observer)
    {
        // Argument order matters: scheduler becomes SubscribeOnObserver.source, the source
        // subscribed to second.
        source.subscribe(new SubscribeOnObserver(observer, scheduler));
    }

    public static final class SubscribeOnObserver extends AtomicReference<Subscription> implements CompletableObserver, Subscription {

        public final ObservableSource source;
        public final CompletableObserver downstream;

        public SubscribeOnObserver(CompletableObserver downstream, ObservableSource source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            // Passing this as the upstream reference lets the second subscription take the first
            // one's slot.
            source.subscribe(new UpstreamObserver(this, downstream));
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(final Subscription d) {
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }
    }

    public static final class UpstreamObserver implements CompletableObserver
    {

        public final AtomicReference<Subscription> upstream;

        public final CompletableObserver downstream;

        public UpstreamObserver(AtomicReference<Subscription> upstream,
                                CompletableObserver downstream)
        {
            this.upstream = upstream;
            this.downstream = downstream;
        }

        @Override
        public void onComplete()
        {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e)
        {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Subscription d)
        {
            // replace swaps the second subscription into the shared reference without calling
            // downstream.onSubscribe again; downstream already got its handle once.
            DisposableHelper.replace(upstream, d);
        }

    }
}
