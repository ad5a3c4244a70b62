/*
 * Builds a TrainViewModel from twelve injected providers. Each get call asks every provider once,
 * in constructor order, and passes the results positionally, so every call yields a new view
 * model. create and the constructor take the same twelve providers in the same order and only
 * store them.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependenciesFactory
implements Factory<TrainViewModel>
{
    /**
     * Supplies the TrainLessonGenerator, the first constructor argument.
     */
    public final Provider<TrainLessonGenerator> userRepositoryProvider;
    public final Provider<IntPreference> analyticsProvider;
    public final Provider<BooleanPreference> preferencesProvider;
    public final Provider<UserProgressRepository> networkProvider;
    /**
     * Three providers share the ActionHandler type and three share BooleanPreference, so swapping
     * any two of them still compiles but hands the view model the wrong object; their position in
     * the argument list is what tells them apart.
     */
    public final Provider<ActionHandler> wordProvider;
    public final Provider<ActionHandler> progressProvider;
    public final Provider<ActionHandler> lessonProvider;
    public final Provider<BooleanPreference> contextProvider;
    public final Provider<AnalyticsTracker> dictionaryProvider;
    public final Provider<RemoteConfig> trackerProvider;
    public final Provider<BillingManager> learningProvider;
    public final Provider<BooleanPreference> clockProvider;

    /**
     * Provider values are read into locals in the same order as the TrainViewModel parameters; the
     * last one is read inline.
     */
    @Override
    public TrainViewModel get() {
        TrainLessonGenerator lessonGenerator = this.userRepositoryProvider.get();
        IntPreference intPreference = this.analyticsProvider.get();
        BooleanPreference preference = this.preferencesProvider.get();
        UserProgressRepository progressRepository = this.networkProvider.get();
        ActionHandler wordHandler = this.wordProvider.get();
        ActionHandler progressHandler = this.progressProvider.get();
        ActionHandler lessonHandler = this.lessonProvider.get();
        BooleanPreference contextPreference = this.contextProvider.get();
        AnalyticsTracker tracker = this.dictionaryProvider.get();
        RemoteConfig remoteConfig = this.trackerProvider.get();
        BillingManager billingManager = this.learningProvider.get();
        // Argument order must match the TrainViewModel constructor exactly, from lessonGenerator
        // to the clock preference.
        return new TrainViewModel(lessonGenerator, intPreference, preference, progressRepository, wordHandler, progressHandler, lessonHandler, contextPreference, tracker, remoteConfig, billingManager, this.clockProvider.get());
    }

    /**
     * Static alternative to the constructor with identical parameters; it does nothing beyond
     * calling it.
     */
    public static DependenciesFactory create(
            Provider<TrainLessonGenerator> userRepositoryProvider,
            Provider<IntPreference> analyticsProvider,
            Provider<BooleanPreference> preferencesProvider,
            Provider<UserProgressRepository> networkProvider,
            Provider<ActionHandler> wordProvider,
            Provider<ActionHandler> progressProvider,
            Provider<ActionHandler> lessonProvider,
            Provider<BooleanPreference> contextProvider,
            Provider<AnalyticsTracker> dictionaryProvider,
            Provider<RemoteConfig> trackerProvider,
            Provider<BillingManager> learningProvider,
            Provider<BooleanPreference> clockProvider
    ) {
        return new DependenciesFactory(userRepositoryProvider, analyticsProvider, preferencesProvider, networkProvider, wordProvider, progressProvider, lessonProvider, contextProvider, dictionaryProvider, trackerProvider, learningProvider, clockProvider);
    }

    /**
     * Stores each provider without calling it, so no dependency is created until get runs.
     */
    public DependenciesFactory(Provider<TrainLessonGenerator> userRepositoryProvider, Provider<IntPreference> analyticsProvider, Provider<BooleanPreference> preferencesProvider, Provider<UserProgressRepository> networkProvider, Provider<ActionHandler> wordProvider, Provider<ActionHandler> progressProvider, Provider<ActionHandler> lessonProvider, Provider<BooleanPreference> contextProvider, Provider<AnalyticsTracker> dictionaryProvider, Provider<RemoteConfig> trackerProvider, Provider<BillingManager> learningProvider, Provider<BooleanPreference> clockProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkProvider = networkProvider;
        this.wordProvider = wordProvider;
        this.progressProvider = progressProvider;
        this.lessonProvider = lessonProvider;
        this.contextProvider = contextProvider;
        this.dictionaryProvider = dictionaryProvider;
        this.trackerProvider = trackerProvider;
        this.learningProvider = learningProvider;
        this.clockProvider = clockProvider;
    }
}
