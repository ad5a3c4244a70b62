/*
 * Dagger factory that builds a new SlideSettingsViewModel on every get(), pulling a
 * LessonDescriptor and an AnalyticsTracker from their providers at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<SlideSettingsViewModel> {

    public final Provider<LessonDescriptor> dbProvider;
    public final Provider<AnalyticsTracker> dataProvider;

    public RepositoryFactory(Provider<LessonDescriptor> dbProvider, Provider<AnalyticsTracker> dataProvider) {
        this.dbProvider = dbProvider;
        this.dataProvider = dataProvider;
    }

    public static RepositoryFactory create(Provider<LessonDescriptor> dbProvider, Provider<AnalyticsTracker> dataProvider) {
        return new RepositoryFactory(dbProvider, dataProvider);
    }

    @Override
    public SlideSettingsViewModel get() {

        // Both providers are asked on every call, so their own scoping decides whether these
        // dependencies are shared between view models.
        return new SlideSettingsViewModel(dbProvider.get(), dataProvider.get());
    }
}
