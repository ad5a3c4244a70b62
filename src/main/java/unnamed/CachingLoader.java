/*
 * Loads a value cache-first: load returns readCached when it gives non-null, and on a miss asks
 * the fallback loader, or defaultLoader when no fallback is set, then stores the result through
 * cacheValue. The whole of load is synchronized on the instance, so concurrent callers of one
 * loader run one after another.
 */
package unnamed;

import android.content.Context;

/**
 * A cache-first loader that provides synchronization
 * to ensure data is loaded only once.
 */
public abstract class CachingLoader<T> implements ContextLoader<T> {

    public final ContextLoader<T> fallback;

    public CachingLoader(ContextLoader<T> fallback) {
        this.fallback = fallback;
    }

    @Override public final synchronized T load(Context context, Loader<T> defaultLoader) throws Exception {
        T value = readCached(context);
        if (value != null) {
            return value;
        }

        // A non-null fallback receives the same defaultLoader, so it can pass it further down its
        // own chain.
        T res = fallback == null ? defaultLoader.load(context) : fallback.load(context, defaultLoader);
        cacheValue(context, res);
        return res;
    }

    public abstract T readCached(Context context);
    public abstract void writeCached(Context context, T value);
    /**
     * A null result throws NullPointerException before writeCached, so load never caches or
     * returns null after a miss.
     */
    public final void cacheValue(Context context, T res) {
        if (res == null) {
            throw new NullPointerException();
        }
        writeCached(context, res);
    }
}
