/*
 * Base ViewModel that runs Rx subscriptions and keeps them in one CompositeDisposable, created
 * lazily and disposed when the ViewModel is cleared. subscribeSingle and subscribeObservable wrap
 * the caller's observer in an error subscriber, apply a compose transformer, subscribe and
 * register the result. On error the wrappers log through Log2 before running their ErrorBlock.
 * Completable and detached subscriptions follow the same path but return nothing.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SubscriptionPresenter extends ViewModel {

    /**
     * The lazy delegate runs DisposablesInitializer once, on the first getDisposables call, so a
     * presenter that never subscribes allocates no composite until cleared.
     */
    public final Lazy disposables$delegate = LazyKt.lazy(DisposablesInitializer.instance);

    public final CompositeDisposable getDisposables() {
        return (CompositeDisposable) disposables$delegate.getValue();
    }

    public final class SingleErrorSubscriber<T> extends WrappingSingleSubscriber<T> {

        public SingleErrorSubscriber(ResultSingleObserver<T> baseSingleSubscriber) {
            super(baseSingleSubscriber);
        }

        @Override
        public void onError(Throwable e) {
            // dispatchError logs first and then runs the block.
            dispatchError(e, new ErrorBlock(e));
        }

        /**
         * Gives the inner ErrorBlock a route to the superclass onError, which the override above
         * would otherwise shadow.
         */
        private void superOnError(Throwable e) {
            super.onError(e);
        }

        // Hands the error on to the wrapped subscriber after it has been logged
        private class ErrorBlock implements Function0<Unit> {

            private final Throwable error;

            ErrorBlock(Throwable error) {
                this.error = error;
            }

            @Override
            public Unit invoke() {
                forwardError();
                return Unit.INSTANCE;
            }

            private void forwardError() {
                superOnError(error);
            }
        }
    }


    public final class ObservableErrorSubscriber<T> extends WrappingSubscriber<T> {

        public ObservableErrorSubscriber(Observer2<T> baseSubscriber) {
            super(baseSubscriber);
        }

        @Override
        public void onError(Throwable e) {
            dispatchError(e, new ErrorBlock(e));
        }

        private void superOnError(Throwable e) {
            super.onError(e);
        }

        // Hands the error on to the wrapped subscriber after it has been logged
        private class ErrorBlock implements Function0<Unit> {

            private final Throwable error;

            ErrorBlock(Throwable error) {
                this.error = error;
            }

            @Override
            public Unit invoke() {
                forwardError();
                return Unit.INSTANCE;
            }

            private void forwardError() {
                superOnError(error);
            }
        }
    }

    public void disposeIfActive(Disposable disposable) {
        // Null and already disposed values are skipped, so an unset or finished disposable can be
        // passed without harm.
        if ((disposable != null) && (disposable.isDisposed() == false)) {
            disposable.dispose();
        }
    }

    public final void dispatchError(Throwable e, Function0<Unit> block) {
        // The error is logged before block runs, so it is recorded even if the block throws.
        Log2.error(e);
        block.invoke();
    }


    @Override
    public void onCleared() {
        super.onCleared();

        // Disposes every subscription added through the add methods; if nothing ever subscribed,
        // this call creates the lazy composite only to dispose it.
        getDisposables().dispose();
    }

    public final <T> Disposable subscribeSingle(Single<T> single,
                                                ResultSingleObserver<T> subscriber) {
        // The wrapper, not the caller's observer, is what gets subscribed, registered and
        // returned.
        return addSingleSubscription(single, new SingleErrorSubscriber<T>(subscriber));
    }

    public final <T> Disposable subscribeObservable(Observable<T> observable,
                                                    Observer2<T> subscriber) {
        return addObservableSubscription(observable, new ObservableErrorSubscriber<T>(subscriber));
    }

    public final <T> Disposable addObservableSubscription(Observable<T> observable,
                                                          Observer2<T> subscriber) {
        // subscribeWith returns the observer it was given, so the wrapper itself is added to the
        // composite and returned.
        Observer2<T> disposable =
                observable.compose(new ObservableComposeTransformer<T>()).subscribeWith(subscriber);

        getDisposables().add(disposable);
        return disposable;
    }

    public final <T> Disposable addSingleSubscription(Single<T> single,
                                                      ResultSingleObserver<T> subscriber) {
        // The result of subscribeWith is ignored and the passed subscriber is registered instead;
        // since subscribeWith returns its argument, both are the same object.
        single.compose(new SingleComposeTransformer<T>()).subscribeWith(subscriber);
        ResultSingleObserver<T> disposable = subscriber;

        getDisposables().add(disposable);
        return disposable;
    }

    public final <T> void subscribeCompletable(Completable completable, Observer2<T> subscriber) {
        // A Completable turned into an Observable emits no items, only completion or an error, so
        // the observer sees just the terminal event.
        subscribeObservableDetached(completable.toObservable(), subscriber);
    }

    public final <T> void subscribeObservableDetached(Observable<T> observable,
                                                      Observer2<T> subscriber) {
        // The returned Disposable is dropped, but it stays in the composite, so onCleared still
        // disposes it.
        addObservableSubscription(observable, new ObservableErrorSubscriber<T>(subscriber));
    }
}
