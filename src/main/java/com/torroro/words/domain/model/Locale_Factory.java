/*
 * Dagger factory that builds a Locale from the injected string preference. Each get call asks the
 * provider for a preference and constructs a new Locale. Each result therefore holds the
 * preference value read at that moment.
 */
package com.torroro.words.domain.model;

import javax.inject.Provider;
import dagger.internal.Factory;
import unnamed.StringPreference;

public final class Locale_Factory implements Factory<Locale> {
  public final Provider<StringPreference> localePreferenceProvider;

  public Locale_Factory(Provider<StringPreference> localePreferenceProvider) {
    this.localePreferenceProvider = localePreferenceProvider;
  }

  @Override
  public Locale get() {
    return newInstance(localePreferenceProvider.get());
  }

  public static Locale_Factory create(Provider<StringPreference> localePreferenceProvider) {
    return new Locale_Factory(localePreferenceProvider);
  }

  public static Locale newInstance(StringPreference localePreference) {
    return new Locale(localePreference);
  }
}
