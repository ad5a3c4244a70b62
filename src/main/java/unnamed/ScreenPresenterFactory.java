package unnamed;

/**
 * Each get() builds a new ScreenPresenter, asking both providers at call time, first then second.
 */
public final class ScreenPresenterFactory implements Factory<ScreenPresenter> {
  public final DaggerProvider<UserProgressRepository> firstProvider;

  public final DaggerProvider<BillingManager> secondProvider;

  public ScreenPresenterFactory(
      DaggerProvider<UserProgressRepository> firstProvider,
      DaggerProvider<BillingManager> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ScreenPresenterFactory create(
      DaggerProvider<UserProgressRepository> firstProvider,
      DaggerProvider<BillingManager> secondProvider) {
    return new ScreenPresenterFactory(firstProvider, secondProvider);
  }

  @Override
  public ScreenPresenter get() {
    return new ScreenPresenter(
        firstProvider.get(),
        secondProvider.get());
  }
}
