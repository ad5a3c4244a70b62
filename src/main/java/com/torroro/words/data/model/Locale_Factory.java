/*
 * Each get() call fetches a preference from the stored provider and hands it to newInstance, so
 * every call builds a new Locale; create only wraps the provider.
 */
package com.torroro.words.data.model;

import unnamed.c12;
import unnamed.ij1;
import unnamed.l80;

public final class Locale_Factory implements ij1<Locale> {
  public final c12<l80> localePreferenceProvider;

  public Locale_Factory(c12<l80> localePreferenceProvider) {
    this.localePreferenceProvider = localePreferenceProvider;
  }

  @Override
  public Locale get() {
    return newInstance(localePreferenceProvider.get());
  }

  public static Locale_Factory create(c12<l80> localePreferenceProvider) {
    return new Locale_Factory(localePreferenceProvider);
  }

  public static Locale newInstance(l80 localePreference) {
    return new Locale(localePreference);
  }
}
