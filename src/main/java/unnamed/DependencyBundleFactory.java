package unnamed;

/**
 * Each get() reads every provider and builds a new LessonFinishViewModel. Nothing is cached here,
 * so whether dependencies are shared is decided by the providers.
 */
public final class DependencyBundleFactory implements on1<LessonFinishViewModel> {
    public final f52<IntPreference> firstIntPreferenceProvider;

    public final f52<IntPreference> secondIntPreferenceProvider;

    public final f52<IntPreference> thirdIntPreferenceProvider;

    public final f52<IntPreference> fourthIntPreferenceProvider;

    public final f52<LongPreference> longPreferenceProvider;

    public final f52<AnalyticsTracker> analyticsTrackerProvider;

    public final f52<BillingManager> billingManagerProvider;

    public final f52<RemoteConfig> remoteConfigProvider;

    public final f52<WordLessonRepository> wordLessonRepositoryProvider;

    public final f52<IntPreference> lastIntPreferenceProvider;

    /**
     * Equivalent to the constructor, with the providers in the same order.
     */
    public static DependencyBundleFactory create(f52<IntPreference> firstIntPreferenceProvider, f52<IntPreference> secondIntPreferenceProvider, f52<IntPreference> thirdIntPreferenceProvider, f52<IntPreference> fourthIntPreferenceProvider, f52<LongPreference> longPreferenceProvider, f52<AnalyticsTracker> analyticsTrackerProvider, f52<BillingManager> billingManagerProvider, f52<RemoteConfig> remoteConfigProvider, f52<WordLessonRepository> wordLessonRepositoryProvider, f52<IntPreference> lastIntPreferenceProvider) {
        return new DependencyBundleFactory(firstIntPreferenceProvider, secondIntPreferenceProvider, thirdIntPreferenceProvider, fourthIntPreferenceProvider, longPreferenceProvider, analyticsTrackerProvider, billingManagerProvider, remoteConfigProvider, wordLessonRepositoryProvider, lastIntPreferenceProvider);
    }

    /**
     * Five parameters share the IntPreference provider type, so a swapped order still compiles.
     * The order must match the parameters of the LessonFinishViewModel constructor.
     */
    public DependencyBundleFactory(f52<IntPreference> firstIntPreferenceProvider, f52<IntPreference> secondIntPreferenceProvider, f52<IntPreference> thirdIntPreferenceProvider, f52<IntPreference> fourthIntPreferenceProvider, f52<LongPreference> longPreferenceProvider, f52<AnalyticsTracker> analyticsTrackerProvider, f52<BillingManager> billingManagerProvider, f52<RemoteConfig> remoteConfigProvider, f52<WordLessonRepository> wordLessonRepositoryProvider, f52<IntPreference> lastIntPreferenceProvider) {
        this.firstIntPreferenceProvider = firstIntPreferenceProvider;
        this.secondIntPreferenceProvider = secondIntPreferenceProvider;
        this.thirdIntPreferenceProvider = thirdIntPreferenceProvider;
        this.fourthIntPreferenceProvider = fourthIntPreferenceProvider;
        this.longPreferenceProvider = longPreferenceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.wordLessonRepositoryProvider = wordLessonRepositoryProvider;
        this.lastIntPreferenceProvider = lastIntPreferenceProvider;
    }

    @Override
    public LessonFinishViewModel get() {
        // Providers are read in field order on every call, and one that throws stops construction.
        return new LessonFinishViewModel(this.firstIntPreferenceProvider.get(), this.secondIntPreferenceProvider.get(), this.thirdIntPreferenceProvider.get(), this.fourthIntPreferenceProvider.get(), this.longPreferenceProvider.get(), this.analyticsTrackerProvider.get(), this.billingManagerProvider.get(), this.remoteConfigProvider.get(), this.wordLessonRepositoryProvider.get(), this.lastIntPreferenceProvider.get());
    }
}
