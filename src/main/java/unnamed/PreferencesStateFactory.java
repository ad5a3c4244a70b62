package unnamed;

import dagger.internal.Factory;

public final class PreferencesStateFactory implements Factory<PreferencesState> {
  public final DaggerProvider<LongPreference> longProviderOne;

  public final DaggerProvider<LongPreference> longProviderTwo;

  public final DaggerProvider<IntPreference> intProviderOne;

  public final DaggerProvider<IntPreference> intProviderTwo;

  public final DaggerProvider<IntPreference> intProviderThree;

  public final DaggerProvider<RemoteConfig> remoteConfigProvider;

  public PreferencesStateFactory(DaggerProvider<LongPreference> longProviderOne,
      DaggerProvider<LongPreference> longProviderTwo,
      DaggerProvider<IntPreference> intProviderOne,
      DaggerProvider<IntPreference> intProviderTwo,
      DaggerProvider<IntPreference> intProviderThree,
      DaggerProvider<RemoteConfig> remoteConfigProvider) {
    // Both long providers and all three int providers share a type, so swapping two of them still
    // compiles; the order must match the PreferencesState constructor.
    this.longProviderOne = longProviderOne;
    this.longProviderTwo = longProviderTwo;
    this.intProviderOne = intProviderOne;
    this.intProviderTwo = intProviderTwo;
    this.intProviderThree = intProviderThree;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static PreferencesStateFactory create(DaggerProvider<LongPreference> longProviderOne,
      DaggerProvider<LongPreference> longProviderTwo,
      DaggerProvider<IntPreference> intProviderOne,
      DaggerProvider<IntPreference> intProviderTwo,
      DaggerProvider<IntPreference> intProviderThree,
      DaggerProvider<RemoteConfig> remoteConfigProvider) {
    return new PreferencesStateFactory(longProviderOne, longProviderTwo, intProviderOne, intProviderTwo, intProviderThree, remoteConfigProvider);
  }

  @Override
  public PreferencesState get() {
    // Builds a new PreferencesState on every call, asking each provider for a value once and in
    // field order.
    return new PreferencesState(longProviderOne.get(), longProviderTwo.get(), intProviderOne.get(), intProviderTwo.get(), intProviderThree.get(), remoteConfigProvider.get());
  }
}
