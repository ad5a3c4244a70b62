/*
 * Dagger factory that builds a LessonFinishViewModel from ten providers. The constructor and
 * create() only store the providers. No dependency is resolved until get(), which calls each
 * provider once and passes the results to the view model constructor in a fixed positional order.
 * Each call to get() returns a new view model instance.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependencyBundleFactory implements Factory<LessonFinishViewModel> {
    /**
     * Five of the providers share the IntPreference type, so only their position tells them apart.
     * Swapping any two of them still compiles but hands the view model the wrong preference.
     */
    public final Provider<IntPreference> firstIntPreferenceProvider;

    public final Provider<IntPreference> secondIntPreferenceProvider;

    public final Provider<IntPreference> thirdIntPreferenceProvider;

    public final Provider<IntPreference> fourthIntPreferenceProvider;

    public final Provider<LongPreference> longPreferenceProvider;

    public final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public final Provider<BillingManager> billingManagerProvider;

    public final Provider<RemoteConfig> remoteConfigProvider;

    public final Provider<WordLessonRepository> wordLessonRepositoryProvider;

    /**
     * Passed last to the view model, after the repository, even though it has the same type as the
     * first four.
     */
    public final Provider<IntPreference> lastIntPreferenceProvider;

    /**
     * Static counterpart of the constructor. It takes the providers in the same order and stores
     * them without calling any of them.
     */
    public static DependencyBundleFactory create(Provider<IntPreference> firstIntPreferenceProvider, Provider<IntPreference> secondIntPreferenceProvider, Provider<IntPreference> thirdIntPreferenceProvider, Provider<IntPreference> fourthIntPreferenceProvider, Provider<LongPreference> longPreferenceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<BillingManager> billingManagerProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<WordLessonRepository> wordLessonRepositoryProvider, Provider<IntPreference> lastIntPreferenceProvider) {
        return new DependencyBundleFactory(firstIntPreferenceProvider, secondIntPreferenceProvider, thirdIntPreferenceProvider, fourthIntPreferenceProvider, longPreferenceProvider, analyticsTrackerProvider, billingManagerProvider, remoteConfigProvider, wordLessonRepositoryProvider, lastIntPreferenceProvider);
    }

    public DependencyBundleFactory(Provider<IntPreference> firstIntPreferenceProvider, Provider<IntPreference> secondIntPreferenceProvider, Provider<IntPreference> thirdIntPreferenceProvider, Provider<IntPreference> fourthIntPreferenceProvider, Provider<LongPreference> longPreferenceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<BillingManager> billingManagerProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<WordLessonRepository> wordLessonRepositoryProvider, Provider<IntPreference> lastIntPreferenceProvider) {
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

    /**
     * The argument order here must match the LessonFinishViewModel constructor parameter for
     * parameter. Arguments are evaluated left to right, so a provider that throws from get()
     * aborts construction and the providers after it are never called.
     */
    @Override
    public LessonFinishViewModel get() {
        return new LessonFinishViewModel(this.firstIntPreferenceProvider.get(), this.secondIntPreferenceProvider.get(), this.thirdIntPreferenceProvider.get(), this.fourthIntPreferenceProvider.get(), this.longPreferenceProvider.get(), this.analyticsTrackerProvider.get(), this.billingManagerProvider.get(), this.remoteConfigProvider.get(), this.wordLessonRepositoryProvider.get(), this.lastIntPreferenceProvider.get());
    }
}
