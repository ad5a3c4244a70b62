/*
 * Collects Disposables so they can be released together. A volatile disposed flag gives a
 * lock-free fast path, and every change to the lazily created set is rechecked under the instance
 * lock. After dispose, the container refuses new members and disposes them at once. dispose and
 * clear take the set out under the lock and release its members outside it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created on the first successful add and set to null by dispose and clear; null also means
     * empty.
     */
    public ObjectSet<Disposable> disposables;

    public volatile boolean disposed;

    public CompositeDisposable() {

    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Unlike delete, which only detaches the member, remove also disposes it when it was
        // present.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        FunctionUtils.requireNonNull(disposable, "disposables is null");
        // Unlocked read of the volatile flag; the check is repeated inside the lock because
        // another thread may dispose in between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            ObjectSet<Disposable> set = disposables;

            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean add(Disposable disposable) {
        FunctionUtils.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new ObjectSet<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the container is already disposed: the new member is disposed immediately
        // and false is returned.
        disposable.dispose();
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        ObjectSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    /**
     * Disposes the current members as dispose does, but leaves the container open for later adds.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        ObjectSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    /**
     * Disposes every member even if some throw. Fatal errors are rethrown at once, a single other
     * error is rethrown through ExceptionHelper.wrapOrThrow, and two or more are thrown together
     * as MultipleErrorsException.
     */
    public void disposeAll(ObjectSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Object o : set.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    ErrorUtils.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new MultipleErrorsException(errors);
        }
    }

    public int size() {
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            ObjectSet<Disposable> set = disposables;
            return set != null ? set.size() : 0;
        }
    }
}
