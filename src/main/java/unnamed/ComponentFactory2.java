/*
 * Dagger factory that builds a new LessonListLoader on each get call. It takes a LessonRepository,
 * an IntPreference and a BillingManager from the three providers given at construction. The static
 * create method only calls the same constructor, so both ways of building the factory behave
 * alike.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory2 implements Factory<LessonListLoader> {

    public final Provider<LessonRepository> lessonRepositoryProvider;
    public final Provider<IntPreference> maxWordRepeatsPreferenceProvider;
    /**
     * Supplies the BillingManager passed as the third LessonListLoader argument.
     */
    public final Provider<BillingManager> userRepositoryProvider;

    public ComponentFactory2(
            Provider<LessonRepository> lessonRepositoryProvider,
            Provider<IntPreference> maxWordRepeatsPreferenceProvider,
            Provider<BillingManager> userRepositoryProvider) {
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.maxWordRepeatsPreferenceProvider = maxWordRepeatsPreferenceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public LessonListLoader get() {
        // Providers are asked here, not in the constructor, so each get receives what they return
        // at that moment; argument order must match the LessonListLoader constructor.
        return new LessonListLoader(
                lessonRepositoryProvider.get(),
                maxWordRepeatsPreferenceProvider.get(),
                userRepositoryProvider.get());
    }

    public static ComponentFactory2 create(
            Provider<LessonRepository> lessonRepositoryProvider,
            Provider<IntPreference> maxWordRepeatsPreferenceProvider,
            Provider<BillingManager> userRepositoryProvider) {
        return new ComponentFactory2(lessonRepositoryProvider,
                maxWordRepeatsPreferenceProvider,
                userRepositoryProvider);
    }
}
