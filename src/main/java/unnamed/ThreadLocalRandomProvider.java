package unnamed;

import java.util.Random;

/**
 * An implementation of {@link RandomSourceBase} that relies on a {@link Random}
 * instance stored in a {@link ThreadLocal}.
 */
public final class ThreadLocalRandomProvider extends RandomSourceBase {

    public final RandomThreadLocal storage = new RandomThreadLocal();

    @Override
    public Random getRandom() {
        // Each thread gets its own Random, so threads never share one instance.
        Random random = this.storage.get();
        // Fails fast if the thread-local ever yields null.
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}
