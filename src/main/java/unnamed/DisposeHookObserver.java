/*
 * Sits between an upstream source and a downstream Observer, running a consumer when the
 * subscription arrives and an action when the subscription is disposed. Items pass straight
 * through. Terminal events and dispose first swap upstream to DISPOSED, so a repeat call finds
 * DISPOSED and neither reaches downstream nor reruns the action.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class DisposeHookObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    public final Consumer<? super Disposable> onSubscribeConsumer;
    public final Action onDisposeAction;

    public Disposable upstream;

    public DisposeHookObserver(Observer<? super T> downstream, Consumer<? super Disposable> onSubscribeConsumer, Action onDisposeAction) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onDisposeAction = onDisposeAction;
    }

    @Override
    public void onSubscribe(Disposable s) {
        // If the consumer throws, the upstream is disposed and the downstream receives an empty
        // disposable followed by the error, so it never sees this observer.
        try {
            onSubscribeConsumer.accept(s);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            s.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(ex, downstream);
            return;
        }
        // validate rejects a second subscription: if upstream is already set, the new one is
        // disposed and a protocol violation is reported.
        if (DisposableHelper.validate(this.upstream, s)) {
            upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        Disposable current = upstream;
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        if (current != disposed) {
            upstream = disposed;
            downstream.onError(t);
        } else {
            // An error after termination cannot go downstream, so it is sent to the global RxJava
            // error handler instead.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        Disposable current = upstream;
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        if (current != disposed) {
            upstream = disposed;
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        Disposable current = upstream;
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        if (current != disposed) {
            upstream = disposed;
            // A failure in the action is reported globally and does not stop the upstream from
            // being disposed.
            try {
                onDisposeAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }

            current.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
