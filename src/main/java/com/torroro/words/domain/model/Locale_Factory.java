package com.torroro.words.domain.model;

import unnamed.DaggerProvider;
import unnamed.Factory;
import unnamed.UserLocalePreference;

public final class Locale_Factory implements Factory<Locale> {
  public final DaggerProvider<UserLocalePreference> localePreferenceProvider;

  public Locale_Factory(DaggerProvider<UserLocalePreference> localePreferenceProvider) {
    this.localePreferenceProvider = localePreferenceProvider;
  }

  /**
   * Builds a fresh Locale on every call, so each instance holds the preference value at that
   * moment.
   */
  @Override
  public Locale get() {
    return newInstance(localePreferenceProvider.get());
  }

  public static Locale_Factory create(DaggerProvider<UserLocalePreference> localePreferenceProvider) {
    return new Locale_Factory(localePreferenceProvider);
  }

  public static Locale newInstance(UserLocalePreference localePreference) {
    return new Locale(localePreference);
  }
}
