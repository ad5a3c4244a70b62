/*
 * Dagger factory for an IntPreference. Each get() pulls SharedPreferences from the provider and
 * asks the module for its goal-of-the-day preference, so every call may yield a new instance. The
 * static providePreferences lets generated code skip the factory object.
 */
package unnamed;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesProvider2 implements Factory<IntPreference> {
  public final PreferencesModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public PreferencesProvider2(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntPreference get() {
    return providePreferences(module, preferencesProvider.get());
  }

  public static PreferencesProvider2 create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesProvider2(module, preferencesProvider);
  }

  public static IntPreference providePreferences(PreferencesModule instance,
      SharedPreferences preferences) {
    // A null from the module is not passed on; checkNotNull throws with the given message.
    IntPreference preference = instance.provideGoalOfTheDayValuePreference(preferences);
    Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable @Provides method");
    return preference;
  }
}
