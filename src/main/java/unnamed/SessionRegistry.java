/*
 * Thread-safe registry of tasks keyed by session id. Every read and write of the map holds the
 * same private lock, and the LinkedHashMap keeps insertion order, so getAll lists tasks in the
 * order they were first registered. The namespace argument is only null-checked and not stored.
 * Cancelling differs from removing in that the task is flagged as interrupted before it is
 * dropped.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionRegistry {
    public final Map<Integer, RegisteredTask> entries;
    public final Object lock;

    public SessionRegistry(String namespace) {
        Intrinsics.checkParameterIsNotNull(namespace, "namespace");
        this.lock = new Object();
        // Only accessed under lock; the map itself is not synchronized.
        this.entries = new LinkedHashMap<>();
    }

    public final boolean contains(int sessionId) {
        boolean found;
        synchronized (this.lock) {
            found = this.entries.containsKey(Integer.valueOf(sessionId));
        }
        return found;
    }

    public final void remove(int sessionId) {
        synchronized (this.lock) {
            this.entries.remove(Integer.valueOf(sessionId));
        }
    }

    public final void clear() {
        synchronized (this.lock) {
            this.entries.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    public final List<RegisteredTask> getAll() {
        List<RegisteredTask> snapshot;
        synchronized (this.lock) {
            // Copies the values into a list while holding the lock, so callers can iterate the
            // result without the lock while other threads change the registry.
            snapshot = CollectionJoiner.toList(this.entries.values());
        }
        return snapshot;
    }

    public final void register(int sessionId, RegisteredTask observer) {
        synchronized (this.lock) {
            // A second registration for the same id replaces the earlier task without interrupting
            // it; it keeps its original place in the order.
            this.entries.put(Integer.valueOf(sessionId), observer);
            Unit unit = Unit.INSTANCE;
        }
    }

    /** Marks the registered task as interrupted and drops it from the registry. */
    public final void cancel(int sessionId) {
        synchronized (this.lock) {
            RegisteredTask task = this.entries.get(Integer.valueOf(sessionId));
            // An unknown id is a no-op; only a task actually present is flagged and removed, both
            // within one lock hold so no other thread sees the flagged task still registered.
            if (task != null) {
                task.setInterrupted(true);
                this.entries.remove(Integer.valueOf(sessionId));
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
