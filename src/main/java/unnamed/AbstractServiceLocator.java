package unnamed;

import java.util.Set;

/**
 * Base class for instance providers that obtain instances through their service providers.
 */
public abstract class AbstractServiceLocator implements InstanceProvider {

    /**
     * Delegates to {@link #getProvider(Class)}; returns null when no provider exists.
     */
    @Override
    public <T> T getInstance(Class<T> type) {
        ServiceProvider<T> serviceProvider = getProvider(type);
        return serviceProvider == null ? null : serviceProvider.get();
    }

    /**
     * Delegates to {@link #getSetProvider(Class)}.
     */
    @Override
    public <T> Set<T> getSet(Class<T> type) {
        // The result of getSetProvider is used without a null check, so it must return a provider
        // for every type requested.
        return (Set) getSetProvider(type).get();
    }
}
