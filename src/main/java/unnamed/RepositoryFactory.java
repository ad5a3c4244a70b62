package unnamed;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<SlideSettingsViewModel> {

    public final DaggerProvider<Database> dbProvider;
    public final DaggerProvider<AnalyticsTracker> dataProvider;

    public RepositoryFactory(DaggerProvider<Database> dbProvider, DaggerProvider<AnalyticsTracker> dataProvider) {
        this.dbProvider = dbProvider;
        this.dataProvider = dataProvider;
    }

    public static RepositoryFactory create(DaggerProvider<Database> dbProvider, DaggerProvider<AnalyticsTracker> dataProvider) {
        return new RepositoryFactory(dbProvider, dataProvider);
    }

    /**
     * Each call builds a new SlideSettingsViewModel and fetches both dependencies from their
     * providers at that moment, not when the factory was constructed.
     */
    @Override
    public SlideSettingsViewModel get() {

        return new SlideSettingsViewModel(dbProvider.get(), dataProvider.get());
    }
}
