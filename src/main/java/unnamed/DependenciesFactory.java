package unnamed;

/**
 * Builds a TrainViewModel from twelve providers. Every get() call reads each provider again and
 * constructs a new view model.
 */
public final class DependenciesFactory
implements Factory<TrainViewModel>
{
    public final DaggerProvider<TrainLessonGenerator> userRepositoryProvider;
    public final DaggerProvider<IntPreference> analyticsProvider;
    public final DaggerProvider<BooleanPreference> preferencesProvider;
    public final DaggerProvider<UserProgressRepository> networkProvider;
    public final DaggerProvider<ActionHandler> wordProvider;
    public final DaggerProvider<ActionHandler> progressProvider;
    public final DaggerProvider<ActionHandler> lessonProvider;
    public final DaggerProvider<BooleanPreference> contextProvider;
    public final DaggerProvider<AnalyticsTracker> dictionaryProvider;
    public final DaggerProvider<RemoteConfig> trackerProvider;
    public final DaggerProvider<BillingManager> learningProvider;
    public final DaggerProvider<BooleanPreference> clockProvider;

    @Override
    public TrainViewModel get() {
        // Providers are read in constructor-parameter order. clockProvider is read last, inside
        // the constructor call.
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
        // The argument order must match the TrainViewModel constructor exactly. The three
        // ActionHandler arguments share one type, and so do the three BooleanPreference arguments,
        // so swapping two of them would still compile.
        return new TrainViewModel(lessonGenerator, intPreference, preference, progressRepository, wordHandler, progressHandler, lessonHandler, contextPreference, tracker, remoteConfig, billingManager, this.clockProvider.get());
    }

    /**
     * Static factory that takes the same parameters, in the same order, as the constructor.
     */
    public static DependenciesFactory create(
            DaggerProvider<TrainLessonGenerator> userRepositoryProvider,
            DaggerProvider<IntPreference> analyticsProvider,
            DaggerProvider<BooleanPreference> preferencesProvider,
            DaggerProvider<UserProgressRepository> networkProvider,
            DaggerProvider<ActionHandler> wordProvider,
            DaggerProvider<ActionHandler> progressProvider,
            DaggerProvider<ActionHandler> lessonProvider,
            DaggerProvider<BooleanPreference> contextProvider,
            DaggerProvider<AnalyticsTracker> dictionaryProvider,
            DaggerProvider<RemoteConfig> trackerProvider,
            DaggerProvider<BillingManager> learningProvider,
            DaggerProvider<BooleanPreference> clockProvider
    ) {
        return new DependenciesFactory(userRepositoryProvider, analyticsProvider, preferencesProvider, networkProvider, wordProvider, progressProvider, lessonProvider, contextProvider, dictionaryProvider, trackerProvider, learningProvider, clockProvider);
    }

    /**
     * The providers are only stored here. Nothing is obtained from them until get() is called.
     */
    public DependenciesFactory(DaggerProvider<TrainLessonGenerator> userRepositoryProvider, DaggerProvider<IntPreference> analyticsProvider, DaggerProvider<BooleanPreference> preferencesProvider, DaggerProvider<UserProgressRepository> networkProvider, DaggerProvider<ActionHandler> wordProvider, DaggerProvider<ActionHandler> progressProvider, DaggerProvider<ActionHandler> lessonProvider, DaggerProvider<BooleanPreference> contextProvider, DaggerProvider<AnalyticsTracker> dictionaryProvider, DaggerProvider<RemoteConfig> trackerProvider, DaggerProvider<BillingManager> learningProvider, DaggerProvider<BooleanPreference> clockProvider) {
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
