/*
 * Dagger factory whose get() fetches SharedPreferences from the injected provider on each call and
 * passes it to the module. Each call therefore yields a new result from
 * providePronunciationTipsShowedPreference rather than a cached one. The static methods let
 * generated code create the factory or call the provision directly without an instance.
 */
package unnamed;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory providing the boolean preference from {@link PreferencesModule}.
 */
public final class PreferencesProviderFactory implements Factory<BooleanPreference> {

    public final PreferencesModule module;
    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesProviderFactory(PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static PreferencesProviderFactory create(PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
        return new PreferencesProviderFactory(module, preferencesProvider);
    }

    public static BooleanPreference providePreferenceStore(PreferencesModule module, SharedPreferences preferences) {
        // A null return from the module throws a NullPointerException that carries this message.
        return Preconditions.checkNotNull(
                module.providePronunciationTipsShowedPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BooleanPreference get() {
        return providePreferenceStore(module, preferencesProvider.get());
    }
}
