/*
 * Dagger factory that builds a new PreferencesState on every get call from six providers: two long
 * preferences, three int preferences and a remote config. create and the constructor only store
 * the providers. Nothing is resolved until get runs, and then each provider is queried once, in
 * field order.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesStateFactory implements Factory<PreferencesState> {
  public final Provider<LongPreference> longProviderOne;

  public final Provider<LongPreference> longProviderTwo;

  public final Provider<IntPreference> intProviderOne;

  public final Provider<IntPreference> intProviderTwo;

  public final Provider<IntPreference> intProviderThree;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public PreferencesStateFactory(Provider<LongPreference> longProviderOne,
      Provider<LongPreference> longProviderTwo,
      Provider<IntPreference> intProviderOne,
      Provider<IntPreference> intProviderTwo,
      Provider<IntPreference> intProviderThree,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.longProviderOne = longProviderOne;
    this.longProviderTwo = longProviderTwo;
    this.intProviderOne = intProviderOne;
    this.intProviderTwo = intProviderTwo;
    this.intProviderThree = intProviderThree;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static PreferencesStateFactory create(Provider<LongPreference> longProviderOne,
      Provider<LongPreference> longProviderTwo,
      Provider<IntPreference> intProviderOne,
      Provider<IntPreference> intProviderTwo,
      Provider<IntPreference> intProviderThree,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new PreferencesStateFactory(longProviderOne, longProviderTwo, intProviderOne, intProviderTwo, intProviderThree, remoteConfigProvider);
  }

  @Override
  public PreferencesState get() {
    // Argument order must match the PreferencesState constructor: both long providers first, then
    // the three int providers, then the remote config. Since the three ints share one type,
    // swapping two of them would still compile.
    return new PreferencesState(longProviderOne.get(), longProviderTwo.get(), intProviderOne.get(), intProviderTwo.get(), intProviderThree.get(), remoteConfigProvider.get());
  }
}
