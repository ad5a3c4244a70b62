/*
 * Drives a LifecycleRegistry for the given owner by posting each event to the front of the current
 * thread's Handler queue. Before posting, each call runs any still pending dispatch synchronously
 * and then replaces it with the new one. As a result, events reach the registry in call order even
 * if the looper has not yet run the earlier post.
 */
package unnamed;

import android.os.Handler;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleHelper {
    public final LifecycleRegistry registry;
    public final Handler handler;
    public DispatchRunnable pendingDispatch;

    public LifecycleHelper(LifecycleOwner provider) {
        registry = new LifecycleRegistry(provider);
        // new Handler() binds to the Looper of the constructing thread, so the helper must be
        // created on a thread that has one.
        handler = new Handler();
    }

    public Lifecycle getLifecycle() {
        return registry;
    }

    public void onStart() {
        handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void onCreate() {
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void onStopAndDestroy() {
        handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void onStartAgain() {
        handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public final void handleLifecycleEvent(Lifecycle.Event event) {
        // Deliver a still pending event first so events keep their order
        if (pendingDispatch != null) {
            pendingDispatch.run();
        }
        pendingDispatch = new DispatchRunnable(registry, event);
        handler.postAtFrontOfQueue(pendingDispatch);
    }

    public static class DispatchRunnable implements Runnable {
        public final Lifecycle.Event event;
        public final LifecycleRegistry registry;
        public boolean dispatched = false;

        public DispatchRunnable(LifecycleRegistry registry, final Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            // The flag makes the runnable deliver its event at most once, whether it is run early
            // by handleLifecycleEvent or later by the handler.
            if (!dispatched) {
                registry.handleLifecycleEvent(event);
                dispatched = true;
            }
        }
    }
}
