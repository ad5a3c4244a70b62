/*
 * Interfaces describe per-class injectors for a Dagger Android graph: ComponentBase2 injects the
 * App and is built from an Application, while each other interface is an AndroidInjector for one
 * class whose nested Builder is an AndroidInjector.Factory. A Factory's create takes the instance
 * to inject and returns its injector, whose inject then fills that instance's members. The
 * interfaces only declare these methods and hold no state. Activities, fragments, receivers and
 * the worker all follow the same two-part shape.
 */
package unnamed

import com.torroro.words.notifications.AlarmBootReceiver
import com.torroro.words.notifications.LessonAlarmReceiver
import com.torroro.words.screen.about.AboutActivity
import com.torroro.words.screen.audio.AudioDownloadActivity
import com.torroro.words.screen.categorydetails.CategoryDetailsActivity
import com.torroro.words.screen.create.LessonCreationActivity
import com.torroro.words.screen.faq.FaqActivity
import com.torroro.words.screen.intro.IntroActivity
import com.torroro.words.screen.intro.IntroLessonActivity
import com.torroro.words.screen.learn.LearnActivity
import com.torroro.words.screen.learn.ReviewActivity
import com.torroro.words.screen.lessondetails.TrainDetailsActivity
import com.torroro.words.screen.purchase.PurchaseActivity
import com.torroro.words.screen.search.SearchActivity
import com.torroro.words.screen.settings.SettingsActivity
import com.torroro.words.screen.splash.SplashActivity
import com.torroro.words.screen.trainsDetails.TrainsDetailsActivity
import dagger.android.AndroidInjector

/**
 * The graph's per-class components (AppComponent builds one for each activity, fragment,
 * receiver and worker it injects): each injects its instance, and its Builder makes one.
 */
interface ComponentBase2 {
    /**
     * Injects the App itself, unlike the per-class injectors below, which each take one activity,
     * fragment, receiver or worker.
     */
    fun inject(app: com.torroro.words.App)

    /**
     * application returns the same Builder type, so calls chain into build(), which returns the
     * component.
     */
    interface Builder {
        fun application(application: android.app.Application): Builder

        fun build(): ComponentBase2
    }
}

interface AboutActivityComponent : AndroidInjector<AboutActivity> {
    /**
     * Adds no methods of its own; it inherits create(instance) from AndroidInjector.Factory.
     */
    interface Builder : AndroidInjector.Factory<AboutActivity>
}

/**
 * A broadcast receiver, not a screen, is injected here, as also with LessonAlarmReceiverComponent
 * below.
 */
interface AlarmBootReceiverComponent : AndroidInjector<AlarmBootReceiver> {
    interface Builder : AndroidInjector.Factory<AlarmBootReceiver>
}

interface AudioDownloadActivityComponent : AndroidInjector<AudioDownloadActivity> {
    interface Builder : AndroidInjector.Factory<AudioDownloadActivity>
}

interface BrainStormingFragmentComponent : AndroidInjector<BrainStormingFragment> {
    interface Builder : AndroidInjector.Factory<BrainStormingFragment>
}

interface CardLessonDetailsFragmentComponent : AndroidInjector<CardLessonDetailsFragment> {
    interface Builder : AndroidInjector.Factory<CardLessonDetailsFragment>
}

/**
 * The component's name says details, but its injector and factory are both typed on
 * CardReviewFragment.
 */
interface CardReviewDetailsFragmentComponent : AndroidInjector<CardReviewFragment> {
    interface Builder : AndroidInjector.Factory<CardReviewFragment>
}

interface CatalogFragmentComponent : AndroidInjector<CatalogFragment> {
    interface Builder : AndroidInjector.Factory<CatalogFragment>
}

interface CategoryDetailsActivityComponent : AndroidInjector<CategoryDetailsActivity> {
    interface Builder : AndroidInjector.Factory<CategoryDetailsActivity>
}

interface DashboardFragmentComponent : AndroidInjector<DashboardFragment> {
    interface Builder : AndroidInjector.Factory<DashboardFragment>
}

interface FaqActivityComponent : AndroidInjector<FaqActivity> {
    interface Builder : AndroidInjector.Factory<FaqActivity>
}

interface IntroActivityComponent : AndroidInjector<IntroActivity> {
    interface Builder : AndroidInjector.Factory<IntroActivity>
}

interface IntroLessonActivityComponent : AndroidInjector<IntroLessonActivity> {
    interface Builder : AndroidInjector.Factory<IntroLessonActivity>
}

/**
 * LanguageSelectFragment and SlideSettingsFragment get injectors of their own, in the same way as
 * the screen fragments.
 */
interface LanguageSelectFragmentComponent : AndroidInjector<LanguageSelectFragment> {
    interface Builder : AndroidInjector.Factory<LanguageSelectFragment>
}

interface LearnActivityComponent : AndroidInjector<LearnActivity> {
    interface Builder : AndroidInjector.Factory<LearnActivity>
}

interface LessonAlarmReceiverComponent : AndroidInjector<LessonAlarmReceiver> {
    interface Builder : AndroidInjector.Factory<LessonAlarmReceiver>
}

/**
 * Lesson creation has both an activity injector and a fragment injector, each typed on its own
 * class.
 */
interface LessonCreationActivityComponent : AndroidInjector<LessonCreationActivity> {
    interface Builder : AndroidInjector.Factory<LessonCreationActivity>
}

interface LessonCreationFragmentComponent : AndroidInjector<LessonCreationFragment> {
    interface Builder : AndroidInjector.Factory<LessonCreationFragment>
}

/**
 * The 2 sits in different places: the component is LessonDetails2, the injected class
 * LessonDetailsFragment2, which is distinct from LessonDetailsFragment below.
 */
interface LessonDetails2FragmentComponent : AndroidInjector<LessonDetailsFragment2> {
    interface Builder : AndroidInjector.Factory<LessonDetailsFragment2>
}

interface LessonDetailsFragmentComponent : AndroidInjector<LessonDetailsFragment> {
    interface Builder : AndroidInjector.Factory<LessonDetailsFragment>
}

interface LessonFinishedFragmentComponent : AndroidInjector<LessonFinishedFragment> {
    interface Builder : AndroidInjector.Factory<LessonFinishedFragment>
}

interface MyWordsFragmentComponent : AndroidInjector<MyWordsFragment> {
    interface Builder : AndroidInjector.Factory<MyWordsFragment>
}

interface ProfileFragmentComponent : AndroidInjector<ProfileFragment> {
    interface Builder : AndroidInjector.Factory<ProfileFragment>
}

interface PurchaseActivityComponent : AndroidInjector<PurchaseActivity> {
    interface Builder : AndroidInjector.Factory<PurchaseActivity>
}

interface ReviewActivityComponent : AndroidInjector<ReviewActivity> {
    interface Builder : AndroidInjector.Factory<ReviewActivity>
}

interface SearchActivityComponent : AndroidInjector<SearchActivity> {
    interface Builder : AndroidInjector.Factory<SearchActivity>
}

interface SettingsActivityComponent : AndroidInjector<SettingsActivity> {
    interface Builder : AndroidInjector.Factory<SettingsActivity>
}

interface SlideSettingsFragmentComponent : AndroidInjector<SlideSettingsFragment> {
    interface Builder : AndroidInjector.Factory<SlideSettingsFragment>
}

interface SplashActivityComponent : AndroidInjector<SplashActivity> {
    interface Builder : AndroidInjector.Factory<SplashActivity>
}

/**
 * Injects a worker, SyncWorker, not a view class; its factory likewise takes the instance to fill.
 */
interface SyncWorkerComponent : AndroidInjector<SyncWorker> {
    interface Builder : AndroidInjector.Factory<SyncWorker>
}

interface TrainDetailsActivityComponent : AndroidInjector<TrainDetailsActivity> {
    interface Builder : AndroidInjector.Factory<TrainDetailsActivity>
}

interface TrainsDetailsActivityComponent : AndroidInjector<TrainsDetailsActivity> {
    interface Builder : AndroidInjector.Factory<TrainsDetailsActivity>
}

/**
 * WordCreationFragment, injected here, is the fragment whose views the fragment_word_creation
 * getters look up.
 */
interface WordCreationFragmentComponent : AndroidInjector<WordCreationFragment> {
    interface Builder : AndroidInjector.Factory<WordCreationFragment>
}
