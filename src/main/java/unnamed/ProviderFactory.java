/*
 * Dagger factory that builds a new WordCreationViewModel on each get(), taking a WordDao, a
 * LessonDao and a BillingManager from its three providers at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<WordCreationViewModel> {

    public final Provider<WordDao> dataSourceProvider;
    public final Provider<LessonDao> mapperProvider;
    public final Provider<BillingManager> settingsProvider;

    public ProviderFactory(Provider<WordDao> dataSourceProvider, Provider<LessonDao> mapperProvider, Provider<BillingManager> settingsProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.mapperProvider = mapperProvider;
        this.settingsProvider = settingsProvider;
    }


    public static ProviderFactory create(Provider<WordDao> dataSourceProvider, Provider<LessonDao> mapperProvider, Provider<BillingManager> settingsProvider) {
        return new ProviderFactory(dataSourceProvider, mapperProvider, settingsProvider);
    }

    /**
     * The providers are read on every call, so whether the dependencies are shared or new is
     * decided by each provider. The argument order must match WordCreationViewModel's constructor.
     */
    @Override
    public WordCreationViewModel get() {
        return new WordCreationViewModel(dataSourceProvider.get(), mapperProvider.get(), settingsProvider.get());
    }
}
