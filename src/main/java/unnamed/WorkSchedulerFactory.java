package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory of the graph's WorkScheduler, from ServiceModule. */
public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
    public final ServiceModule module;

    public WorkSchedulerFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public WorkScheduler get() {
        return Preconditions.checkNotNull(module.provideWorkScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WorkSchedulerFactory create(ServiceModule module) {
        return new WorkSchedulerFactory(module);
    }
}
