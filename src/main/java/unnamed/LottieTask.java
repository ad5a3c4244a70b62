/*
 * Runs a callable producing a LottieResult either at once on the calling thread or on a shared
 * thread pool, stores the result once and reports it on the main thread to success or failure
 * listeners. Listeners added after the result exists are called at once on the adding thread. The
 * listener methods and the notify methods share this object's lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.utils.Logger;

public class LottieTask<T> {

    /**
     * Shared by every task; a cached pool creates threads as needed and reuses idle ones.
     */
    public static Executor executor = Executors.newCachedThreadPool();

    public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);

    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);

    /**
     * Field initializers run before the constructor body, so the handler exists when a runNow call
     * sets the result there.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Volatile so a result set by a pool thread is seen by the main thread and by listener adders.
     */
    public volatile LottieResult<T> result = null;

    public LottieTask(Callable<LottieResult<T>> callable) {
        this(callable, false);
    }

    public LottieTask(Callable<LottieResult<T>> callable, boolean runNow) {
        if (runNow) {
            try {
                // Any throwable from the callable becomes a failure result instead of escaping the
                // constructor.
                setResult(callable.call());
            } catch (Throwable e) {
                setResult(new LottieResult<T>(e));
            }
        } else {
            LottieTask.executor.execute(new ResultFutureTask(callable));
        }
    }

    public final void setResult(LottieResult<T> result) {
        // A second call throws IllegalStateException, so each task carries one result.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;
        dispatchResult();
    }

    public synchronized LottieTask<T> addSuccessListener(LottieListener<T> listener) {
        if (this.result != null && this.result.getValue() != null) {
            listener.onResult(this.result.getValue());
        }
        this.successListeners.add(listener);
        return this;
    }

    public synchronized LottieTask<T> removeSuccessListener(LottieListener<T> listener) {
        this.successListeners.remove(listener);
        return this;
    }

    public synchronized LottieTask<T> addFailureListener(LottieListener<Throwable> listener) {
        if (this.result != null && this.result.getException() != null) {
            listener.onResult(this.result.getException());
        }
        this.failureListeners.add(listener);
        return this;
    }

    public synchronized LottieTask<T> removeFailureListener(LottieListener<Throwable> listener) {
        this.failureListeners.remove(listener);
        return this;
    }

    public final void dispatchResult() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs later on the main looper; a non-null value goes to success listeners,
                // otherwise the stored exception goes to failure listeners.
                if (result == null) {
                    return;
                }
                LottieResult<T> result = LottieTask.this.result;
                if (result.getValue() != null) {
                    notifySuccessListeners(result.getValue());
                } else {
                    notifyFailureListeners(result.getException());
                }
            }
        });
    }

    public final synchronized void notifyFailureListeners(Throwable throwable) {
        // Listeners are copied first so one may remove itself while being notified without
        // breaking the loop.
        final List<LottieListener<Throwable>> listeners = new ArrayList<>(failureListeners);
        // With no failure listener the error is only logged, not rethrown.
        if (listeners.isEmpty()) {
            Logger.warning("Lottie encountered an error but no failure listener was added:", throwable);
            return;
        }

        for (LottieListener<Throwable> l : listeners) {
            l.onResult(throwable);
        }
    }

    public final synchronized void notifySuccessListeners(T t) {
        List<LottieListener<T>> listeners = new ArrayList<>(successListeners);
        for (LottieListener<T> l : listeners) {
            l.onResult(t);
        }
    }

    public class ResultFutureTask extends FutureTask<LottieResult<T>> {

        public ResultFutureTask(Callable<LottieResult<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            // A cancelled future has no result, so nothing is set.
            if (isCancelled()) {
                return;
            }

            try {
                // get does not block here because done runs after completion; a callable that
                // threw arrives as an ExecutionException, which is stored as is.
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                setResult(new LottieResult<T>(e));
            }
        }
    }
}
