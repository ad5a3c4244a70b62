/*
 * Dagger factory that builds a new ScreenPresenter on each get call. It pulls a
 * UserProgressRepository and a BillingManager from the two providers at that moment, so no
 * instance is shared between calls unless a provider shares one. create is a static shortcut for
 * the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<ScreenPresenter> {
  public final Provider<UserProgressRepository> firstProvider;

  public final Provider<BillingManager> secondProvider;

  public ScreenPresenterFactory(
      Provider<UserProgressRepository> firstProvider,
      Provider<BillingManager> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ScreenPresenterFactory create(
      Provider<UserProgressRepository> firstProvider,
      Provider<BillingManager> secondProvider) {
    return new ScreenPresenterFactory(firstProvider, secondProvider);
  }

  @Override
  public ScreenPresenter get() {
    return new ScreenPresenter(
        firstProvider.get(),
        secondProvider.get());
  }
}
