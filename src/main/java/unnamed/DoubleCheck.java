package unnamed;

public class DoubleCheck<T> implements ValueProvider<T> {
    public static final Object UNINITIALIZED = new Object();
    /**
     * The sentinel tells "not computed yet" apart from a provider that returned null.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile ValueProvider<T> provider;

    public DoubleCheck(ValueProvider<T> provider) {
        this.provider = provider;
    }

    // Double-checked locking: the wrapped provider is asked at most once.
    @Override
    public T get() {
        Object t = this.instance;
        if (t == UNINITIALIZED) {
            synchronized (this) {
                t = this.instance;
                if (t == UNINITIALIZED) {
                    t = this.provider.get();
                    this.instance = t;
                    // Dropping the provider lets it be garbage collected, since it is not called
                    // again.
                    this.provider = null;
                }
            }
        }
        return (T) t;
    }
}
