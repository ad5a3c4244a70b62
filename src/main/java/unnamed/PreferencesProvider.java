/*
 * Dagger factory producing a LongPreference: each get() fetches SharedPreferences from the
 * injected provider and passes them to PreferencesModule.provideAutoPlayCardsInterval through
 * providePreferences. Nothing is cached here, so every get() asks the provider and module again.
 * providePreferences rejects a null module result with a NullPointerException carrying the given
 * message, and create just builds the factory.
 */
package unnamed;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesProvider implements Factory<LongPreference> {
    public final PreferencesModule module;
    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesProvider(PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LongPreference get() {
        return providePreferences(this.module, this.preferencesProvider.get());
    }

    public static PreferencesProvider create(PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
        return new PreferencesProvider(module, preferencesProvider);
    }

    public static LongPreference providePreferences(PreferencesModule instance, SharedPreferences preferences) {
        return (LongPreference) Preconditions.checkNotNull(instance.provideAutoPlayCardsInterval(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
