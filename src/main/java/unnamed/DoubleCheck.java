/*
 * Caches the first value a wrapped javax.inject Provider returns and hands back that same value on
 * each later get.
 */
package unnamed;

import javax.inject.Provider;

public class DoubleCheck<T> implements Provider<T> {
    /**
     * Private sentinel object, so a null from the provider is cached like any other value and the
     * provider is not asked again.
     */
    public static final Object UNINITIALIZED = new Object();
    /**
     * Volatile so a thread that sees the filled value outside the lock also sees the object fully
     * built.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    // Double-checked locking: the wrapped provider is asked at most once.
    @Override
    public T get() {
        Object t = this.instance;
        if (t == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock because another thread may have filled the value while
                // this one waited.
                t = this.instance;
                if (t == UNINITIALIZED) {
                    t = this.provider.get();
                    this.instance = t;
                    // Dropping the provider once the value is stored lets it be released; it is
                    // not used again.
                    this.provider = null;
                }
            }
        }
        return (T) t;
    }
}
