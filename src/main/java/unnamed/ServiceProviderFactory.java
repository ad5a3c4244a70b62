/*
 * Dagger factory that asks the module for a WorkScheduler on each get() call, without caching. The
 * static create and provideService methods let generated code build the factory or call the
 * provision directly.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Dagger factory providing the service from {@link ServiceModule}.
 */
public final class ServiceProviderFactory implements Factory<WorkScheduler> {

    public final ServiceModule module;

    public ServiceProviderFactory(ServiceModule module) {
        this.module = module;
    }

    public static ServiceProviderFactory create(ServiceModule module) {
        return new ServiceProviderFactory(module);
    }

    public static WorkScheduler provideService(ServiceModule module) {
        // A null from the module becomes a NullPointerException that carries this message.
        return Preconditions.checkNotNull(
                module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkScheduler get() {
        return provideService(module);
    }
}
