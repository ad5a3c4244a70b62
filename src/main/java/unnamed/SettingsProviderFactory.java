/*
 * Dagger factory that yields the BooleanPreference returned by
 * PreferencesModule.provideDecrementProgressPreference. It builds that value on every get call,
 * from a SharedPreferences taken fresh from the injected provider.
 */
package unnamed;

import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsProviderFactory implements Factory<BooleanPreference> {
   public SettingsProviderFactory(PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
      this.module = module;
      this.preferencesProvider = preferencesProvider;
   }

   public static SettingsProviderFactory create(PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
      return new SettingsProviderFactory(module, preferencesProvider);
   }

   /**
    * Static form that get delegates to. A null result from the module makes
    * Preconditions.checkNotNull throw a NullPointerException with the given message.
    */
   public static BooleanPreference provideSettings(PreferencesModule instance, SharedPreferences preferences) {
      BooleanPreference provideDecrementProgressPreference = instance.provideDecrementProgressPreference(preferences);
      Preconditions.checkNotNull(provideDecrementProgressPreference, "Cannot return null from a non-@Nullable @Provides method");
      return provideDecrementProgressPreference;
   }

   @Override
   public BooleanPreference get() {
      // Nothing is cached: each call reads the provider and calls the module again.
      return provideSettings(this.module, this.preferencesProvider.get());
   }

   public final PreferencesModule module;
   public final Provider<SharedPreferences> preferencesProvider;
}
