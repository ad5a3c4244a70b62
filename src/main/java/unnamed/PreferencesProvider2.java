package unnamed;

import android.content.SharedPreferences;

/**
 * Always supplies the goal-of-the-day preference, never any other int preference.
 */
public final class PreferencesProvider2 implements on1<IntPreference> {
  public final PreferencesModule module;

  public final f52<SharedPreferences> preferencesProvider;

  public PreferencesProvider2(PreferencesModule module,
      f52<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntPreference get() {
    // Each get fetches the SharedPreferences and calls the module again, instead of keeping one
    // preference instance.
    return providePreferences(module, preferencesProvider.get());
  }

  public static PreferencesProvider2 create(PreferencesModule module,
      f52<SharedPreferences> preferencesProvider) {
    return new PreferencesProvider2(module, preferencesProvider);
  }

  public static IntPreference providePreferences(PreferencesModule instance,
      SharedPreferences preferences) {
    IntPreference preference = instance.provideGoalOfTheDayValuePreference(preferences);
    qn1.c(preference, "Cannot return null from a non-@Nullable @Provides method");
    return preference;
  }
}
