package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds tagged objects by key and closes the {@link Closeable} ones when cleared.
 */
public abstract class CloseableTagHolder {
    public final Map<String, Object> tagMap = new HashMap<>();
    public volatile boolean closed = false;

    /**
     * Called at the end of {@link #clear()}. Does nothing by default.
     */
    public void onCleared() {

    }

    /**
     * Marks the holder as closed, closes every {@link Closeable} tag and then
     * calls {@link #onCleared()}.
     */
    public final void clear() {
        // closed is set before the loop. A value added after the loop has passed then sees closed
        // and closes itself, so a value racing with clear may be closed twice.
        closed = true;
        if (tagMap != null) {
            synchronized (tagMap) {
                for (Object value : tagMap.values()) {
                    closeQuietly(value);
                }
            }
        }
        onCleared();
    }

    /**
     * Sets a tag associated with this holder and a key.
     *
     * If a value was already set for the given key, this call does not replace it
     * and returns the currently associated value. If the holder is closed, the
     * returned value is closed when it is {@link Closeable}.
     */
    public <T> T setTagIfAbsent(String key, T newValue) {
        T previous;
        synchronized (tagMap) {
            previous = (T) tagMap.get(key);
            if (previous == null) {
                tagMap.put(key, newValue);
            }
        }
        // An existing value wins. A stored null counts as absent, so a later call can still fill
        // that key.
        T result = previous == null ? newValue : previous;
        if (closed) {
            closeQuietly(result);
        }
        return result;
    }

    /**
     * Returns a tag previously added via {@link #setTagIfAbsent(String, Object)}
     * for the given key.
     */
    public <T> T getTag(String key) {
        if (tagMap == null) {
            return null;
        }
        synchronized (tagMap) {
            return (T) tagMap.get(key);
        }
    }

    public static void closeQuietly(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                // The IOException is rethrown unchecked, so clear() stops at that tag, leaving
                // later tags unclosed and onCleared() uncalled.
                throw new RuntimeException(e);
            }
        }
    }
}
