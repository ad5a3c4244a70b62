/*
 * Groups Subscriptions so they can be disposed together. Items join a lazily created list under
 * the object's lock. Once dispose runs, the flag turns true and the list is detached, and from
 * then on add disposes its argument at once and returns false. remove detaches and disposes one
 * item, while delete only detaches it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable2 implements Subscription, DisposableContainer {

    public List<Subscription> disposables;

    public volatile boolean disposed;

    @Override
    public boolean remove(Subscription d) {
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Subscription d) {
        FunctionUtils.requireNonNull(d, "d is null");
        // The volatile read skips the lock once disposed; the second check inside the lock catches
        // a dispose that raced in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {

                    List<Subscription> list = disposables;
                    if (list == null) {
                        list = new LinkedList<>();
                        disposables = list;
                    }

                    list.add(d);

                    return true;
                }
            }
        }

        // Reached only after disposal, so the item is disposed at once instead of being kept.
        d.dispose();

        return false;
    }

    @Override
    public boolean delete(Subscription d) {
        FunctionUtils.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Subscription> list = disposables;
            if (list == null || !list.remove(d)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Disposes every item even when earlier ones throw; the failures are collected and thrown
     * after the loop. A single error goes through ExceptionHelper.wrapOrThrow, and two or more are
     * wrapped together in MultipleErrorsException.
     */
    public void disposeAll(List<Subscription> disposables) {
        if (disposables == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Subscription d : disposables) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                ErrorUtils.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new MultipleErrorsException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Subscription> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached under the lock, so no add can slip in
            // afterwards. The items are then disposed outside the lock, so their dispose code
            // never runs while this monitor is held.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
