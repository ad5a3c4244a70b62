package unnamed;

import dagger.internal.Factory;

/**
 * Builds a new WordCreationViewModel on every get(). Each call fetches fresh values from the three
 * providers.
 */
public final class ProviderFactory implements Factory<WordCreationViewModel> {

    public final DaggerProvider<WordDao> dataSourceProvider;
    public final DaggerProvider<LessonDao> mapperProvider;
    public final DaggerProvider<BillingManager> settingsProvider;

    public ProviderFactory(DaggerProvider<WordDao> dataSourceProvider, DaggerProvider<LessonDao> mapperProvider, DaggerProvider<BillingManager> settingsProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.mapperProvider = mapperProvider;
        this.settingsProvider = settingsProvider;
    }


    public static ProviderFactory create(DaggerProvider<WordDao> dataSourceProvider, DaggerProvider<LessonDao> mapperProvider, DaggerProvider<BillingManager> settingsProvider) {
        return new ProviderFactory(dataSourceProvider, mapperProvider, settingsProvider);
    }

    @Override
    public WordCreationViewModel get() {
        // The argument order must match the WordCreationViewModel constructor: WordDao, then
        // LessonDao, then BillingManager.
        return new WordCreationViewModel(dataSourceProvider.get(), mapperProvider.get(), settingsProvider.get());
    }
}
