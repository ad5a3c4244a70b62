/*
 * Dagger factory that builds a TrainLessonGenerator from eleven injected providers: two
 * repositories, six integer preferences, two boolean preferences and a state mapper. The
 * constructor and the static of method only store the providers. Nothing is fetched from them
 * until get is called.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependencyProvider implements Factory<TrainLessonGenerator> {

  public final Provider<LessonRepository> lessonsProvider;

  public final Provider<WordLessonRepository> wordsProvider;

  public final Provider<IntPreference> progressProvider;

  public final Provider<IntPreference> favoritesProvider;

  public final Provider<IntPreference> searchProvider;

  public final Provider<IntPreference> settingsProvider;

  public final Provider<IntPreference> statsProvider;

  public final Provider<IntPreference> reviewProvider;

  public final Provider<BooleanPreference> cacheProvider;

  public final Provider<BooleanPreference> clockProvider;

  public final Provider<TrainStateMapper> stateProvider;

  public DependencyProvider(Provider<LessonRepository> lessonsProvider,
      Provider<WordLessonRepository> wordsProvider, Provider<IntPreference> progressProvider,
      Provider<IntPreference> favoritesProvider, Provider<IntPreference> searchProvider,
      Provider<IntPreference> settingsProvider, Provider<IntPreference> statsProvider,
      Provider<IntPreference> reviewProvider, Provider<BooleanPreference> cacheProvider,
      Provider<BooleanPreference> clockProvider, Provider<TrainStateMapper> stateProvider) {
    this.lessonsProvider = lessonsProvider;
    this.wordsProvider = wordsProvider;
    this.progressProvider = progressProvider;
    this.favoritesProvider = favoritesProvider;
    this.searchProvider = searchProvider;
    this.settingsProvider = settingsProvider;
    this.statsProvider = statsProvider;
    this.reviewProvider = reviewProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TrainLessonGenerator get() {
    // Each call asks every provider for a value and builds a new generator, so whether
    // dependencies are shared depends on how the providers scope them. Arguments go in constructor
    // order. The six IntPreference providers share one type, so swapping two of them would still
    // compile but would pass the wrong preference.
    return new TrainLessonGenerator(lessonsProvider.get(), wordsProvider.get(), progressProvider.get(), favoritesProvider.get(), searchProvider.get(), settingsProvider.get(), statsProvider.get(), reviewProvider.get(), cacheProvider.get(), clockProvider.get(), stateProvider.get());
  }

  /**
   * Static creator that takes the same arguments in the same order as the constructor. It adds no
   * checks and no caching.
   */
  public static DependencyProvider of(Provider<LessonRepository> lessonsProvider,
      Provider<WordLessonRepository> wordsProvider, Provider<IntPreference> progressProvider,
      Provider<IntPreference> favoritesProvider, Provider<IntPreference> searchProvider,
      Provider<IntPreference> settingsProvider, Provider<IntPreference> statsProvider,
      Provider<IntPreference> reviewProvider, Provider<BooleanPreference> cacheProvider,
      Provider<BooleanPreference> clockProvider, Provider<TrainStateMapper> stateProvider) {
    return new DependencyProvider(lessonsProvider, wordsProvider, progressProvider, favoritesProvider, searchProvider, settingsProvider, statsProvider, reviewProvider, cacheProvider, clockProvider, stateProvider);
  }
}
