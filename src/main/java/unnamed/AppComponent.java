/*
 * Wires the app's object graph by hand in the form of a Dagger component: the constructor assigns
 * every provider field in two passes, and all later lookups go through those fields. A provider
 * wrapped in DoubleCheck builds its object on the first get() and returns that same object
 * afterwards. That is why the context, SharedPreferences, preference wrappers, database, DAOs,
 * several repositories, billing, analytics and the notification scheduler are shared, while plain
 * lambdas build a new view model, use case or helper on every call. Activities, fragments,
 * receivers and the sync worker are injected through small per-class components looked up by class
 * in injector maps, and screens receive a new MapViewModelFactory over the ViewModel map plus any
 * extra helpers. Five activity components build their own maps that add their fragments to the
 * app-level entries. App itself is filled by inject, whose get() calls create the first shared
 * singletons.
 */
package unnamed;

import com.torroro.words.screen.profile.ProfileViewModel;
import org.solovyev.android.checkout.Billing;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import com.torroro.words.R;
import android.content.Context;
import android.content.SharedPreferences;

import com.torroro.words.App;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.Locale_Factory;
import com.torroro.words.notifications.AlarmBootReceiver;
import com.torroro.words.notifications.LessonAlarmReceiver;
import com.torroro.words.screen.about.AboutActivity;
import com.torroro.words.screen.audio.AudioDownloadActivity;
import com.torroro.words.screen.categorydetails.CategoryDetailsActivity;
import com.torroro.words.screen.create.LessonCreationActivity;
import com.torroro.words.screen.faq.FaqActivity;
import com.torroro.words.screen.intro.IntroActivity;
import com.torroro.words.screen.intro.IntroLessonActivity;
import com.torroro.words.screen.learn.LearnActivity;
import com.torroro.words.screen.learn.ReviewActivity;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.purchase.PurchaseActivity;
import com.torroro.words.screen.search.SearchActivity;
import com.torroro.words.screen.settings.SettingsActivity;
import com.torroro.words.screen.splash.SplashActivity;
import com.torroro.words.screen.trainsDetails.TrainsDetailsActivity;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import androidx.lifecycle.ViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.Map;
import java.util.Set;

/**
 * Holds one provider field per binding; all are public and non-final and are set only by
 * initialize1 and initialize2, so a field read before the constructor returns is still null.
 * Instances come from Builder.build, which supplies fresh module objects, so two built components
 * share no singletons. The ...ComponentImpl classes are non-static inner classes that read this
 * component's provider fields and helper methods directly; that is how each small component
 * reaches the shared graph without holding its own copy of any dependency.
 */
public final class AppComponent implements ComponentBase2 {
  /**
   * Each subcomponent builder provider returns a new builder on every get(), and that builder's
   * create returns a new component for the one instance it is handed. The component constructors
   * keep nothing of that instance, so no per-screen state outlives a single injection call.
   */
  public Provider<MainActivityComponent.Builder> mainActivityComponentBuilderProvider;

  public Provider<SplashActivityComponent.Builder> splashActivityComponentBuilderProvider;

  public Provider<ProfileFragmentComponent.Builder> profileFragmentComponentBuilderProvider;

  public Provider<CatalogFragmentComponent.Builder> catalogFragmentComponentBuilderProvider;

  public Provider<MyWordsFragmentComponent.Builder> myWordsFragmentComponentBuilderProvider;

  public Provider<DashboardFragmentComponent.Builder> dashboardFragmentComponentBuilderProvider;

  public Provider<TrainDetailsActivityComponent.Builder> trainDetailsActivityComponentBuilderProvider;

  public Provider<CategoryDetailsActivityComponent.Builder> categoryDetailsActivityComponentBuilderProvider;

  public Provider<ReviewActivityComponent.Builder> reviewActivityComponentBuilderProvider;

  public Provider<LearnActivityComponent.Builder> learnActivityComponentBuilderProvider;

  public Provider<LessonCreationActivityComponent.Builder> lessonCreationActivityComponentBuilderProvider;

  public Provider<AboutActivityComponent.Builder> aboutActivityComponentBuilderProvider;

  public Provider<FaqActivityComponent.Builder> faqActivityComponentBuilderProvider;

  public Provider<IntroActivityComponent.Builder> introActivityComponentBuilderProvider;

  public Provider<IntroLessonActivityComponent.Builder> introLessonActivityComponentBuilderProvider;

  public Provider<SettingsActivityComponent.Builder> settingsActivityComponentBuilderProvider;

  public Provider<SearchActivityComponent.Builder> searchActivityComponentBuilderProvider;

  public Provider<PurchaseActivityComponent.Builder> purchaseActivityComponentBuilderProvider;

  public Provider<TrainsDetailsActivityComponent.Builder> trainsDetailsActivityComponentBuilderProvider;

  public Provider<LessonAlarmReceiverComponent.Builder> lessonAlarmReceiverComponentBuilderProvider;

  public Provider<AlarmBootReceiverComponent.Builder> alarmBootReceiverComponentBuilderProvider;

  public Provider<AudioDownloadActivityComponent.Builder> audioDownloadActivityComponentBuilderProvider;

  public Provider<SyncWorkerComponent.Builder> syncWorkerComponentBuilderProvider;

  /**
   * Returns the Application passed to Builder.application on every get(); the context, the Billing
   * service and the database are all derived from it.
   */
  public Provider<Application> applicationProvider;

  /**
   * Memoized result of ServiceModule.provideContext over the application; WordSpeaker,
   * LessonLogoManager, CrashReporter, the notification scheduler, BackupManager and many other
   * objects take this one Context.
   */
  public Provider<Context> contextProvider;

  /**
   * Channel id read once from a string resource. Both the NotificationChannel handed to App and
   * the LessonNotificationScheduler receive this same value, so the id used for scheduling matches
   * the id of the registered channel.
   */
  public Provider<String> notificationChannelIdProvider;

  /**
   * The single SharedPreferences object behind every preference wrapper below; each wrapper's
   * DoubleCheck calls into PreferencesModule with it on first use, so they all read and write the
   * same store.
   */
  public Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The numbered preference providers are told apart only by the PreferencesModule method that
   * fills them: longPreferenceProvider comes from provideLastLaunchPreference,
   * longPreferenceProvider2 from provideLessonTimerPreference, intPreferenceProvider from
   * provideNewWordsPerDayPreference and intPreferenceProvider2 from
   * provideNewWordsPerDayTrialPreference. Because many share a type, passing the wrong one still
   * compiles, so check the assignment before using a field.
   */
  public Provider<LongPreference> longPreferenceProvider;

  public Provider<LongPreference> longPreferenceProvider2;

  public Provider<IntPreference> intPreferenceProvider;

  public Provider<IntPreference> intPreferenceProvider2;

  /**
   * Remote config built by ClockModule from the context. Besides going to several view models and
   * use cases, it is an input to intPreferenceProvider3, longPreferenceProvider3 and
   * PreferencesState, so those are all built against this one instance.
   */
  public Provider<RemoteConfig> remoteConfigProvider;

  public Provider<IntPreference> intPreferenceProvider3;

  /**
   * Aggregate of the last-launch, lesson-timer, new-words, trial new-words and trial-maximum
   * preferences plus remote config; it is built once and handed to App during injectApp.
   */
  public Provider<PreferencesState> preferencesStateProvider;

  public Provider<CrashReporter> crashReporterProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<AnalyticsTracker> analyticsTrackerProvider;

  public Provider<StringPreference> stringPreferenceProvider;

  /**
   * Static key from PreferencesModule, fed together with the application into ServiceModuleFactory
   * to build the Billing object below.
   */
  public Provider<String> serviceNameProvider;

  public Provider<Billing> serviceInterfaceProvider;

  /**
   * Pro-version flag stored under the key proVersionPreference with default false; unlike the
   * other preferences it is built inline rather than through PreferencesModule, and BillingManager
   * is its only reader in this class.
   */
  public Provider<BooleanPreference> booleanPreferenceProvider;

  /**
   * The one BillingManager of this component, combining the Billing service, the pro flag and the
   * tracker. Purchase, lesson lists, dashboard, training, word search, creation, backup and
   * profile objects all receive this instance, so they observe the same billing state.
   */
  public Provider<BillingManager> billingManagerProvider;

  /**
   * Unscoped: every get() builds a new PurchaseViewModel, while the BillingManager and tracker it
   * receives are the memoized ones.
   */
  public Provider<PurchaseViewModel> purchaseViewModelProvider;

  public Provider<WorkScheduler> workSchedulerProvider;

  public Provider<StringPreference> userLocalePreferenceProvider;

  /**
   * Created through Locale_Factory without a DoubleCheck wrapper, so whether get() reuses an
   * object is left to that factory. SplashViewModel, LessonListUseCase and the database take their
   * locale from here, whereas IntroActivity and the translate helpers use createLocale instead.
   */
  public Provider<Locale> localeProvider;

  /**
   * Database singleton; the locale passed at its creation is the one current on the first get(),
   * and later gets return that same database without consulting the locale again.
   */
  public Provider<AppDatabase> appDatabaseProvider;

  public Provider<LessonDao> lessonDaoProvider;

  public Provider<WordDao> wordDaoProvider;

  public Provider<LessonRepository> lessonRepositoryProvider;

  public Provider<IntPreference> intPreferenceProvider4;

  public Provider<BooleanPreference> booleanPreferenceProvider2;

  /**
   * Typed LessonListUseCase despite its name; each get() builds a new use case, so
   * CatalogViewModel, LessonsViewModel and WordListViewModel each hold their own instance over the
   * shared lesson repository, billing manager and remote config.
   */
  public Provider<LessonListUseCase> userRepositoryProvider;

  /**
   * Memoized AudioDownloadWorker. audioDownloadWorkerProvider is assigned this same provider
   * object, so LessonsViewModel, LessonDetailsViewModel, WordListViewModel and
   * AudioLessonsViewModel all talk to one worker.
   */
  public Provider<AudioDownloadWorker> sharedAudioDownloadWorkerProvider;

  public Provider<CatalogViewModel> catalogViewModelProvider;

  /**
   * Built by ComponentFactory2 from three provider objects and not wrapped in DoubleCheck;
   * WordsViewModel is its only reader here.
   */
  public Provider<LessonListLoader> lessonListLoaderProvider;

  public Provider<WordsViewModel> wordsViewModelProvider;

  /**
   * progressDaoProvider and lessonScheduleDaoProvider each memoize their own call to
   * provideProgressDao on the same database; whether the two calls yield one DAO object or two is
   * decided by SchedulerModule.
   */
  public Provider<ProgressDao> progressDaoProvider;

  public Provider<IntPreference> intPreferenceProvider5;

  public Provider<StringSetPreference> stringSetPreferenceProvider;

  /**
   * Each get() builds a new LessonTypeRepository around the single StringSetPreference from
   * provideBrainStormingTrialPreference. DashboardInteractor, BrainStormingTrainer and
   * TrainsViewModel therefore each receive their own repository but share the same stored set.
   */
  public Provider<LessonTypeRepository> setPreferenceStoreProvider;

  public Provider<DashboardInteractor> dashboardInteractorProvider;

  public Provider<BooleanPreference> booleanPreferenceProvider3;

  /**
   * Typed BooleanPreference despite its name and filled by provideAutoNavigateToNext;
   * DashboardViewModel, LessonViewModel and TrainsViewModel read this same object.
   */
  public Provider<BooleanPreference> intPreferenceProvider6;

  public Provider<DashboardViewModel> dashboardViewModelProvider;

  public Provider<LessonsViewModel> lessonsViewModelProvider;

  /**
   * Typed UserProgressRepository and memoized, so ScreenPresenter, TrainViewModel,
   * LessonViewModel, SettingsViewModel and StatisticsInteractor share one instance together with
   * the preference wrappers it was built with.
   */
  public Provider<UserProgressRepository> wordRepositoryProvider;

  public Provider<ScreenPresenter> mainViewModelProvider;

  /**
   * Memoized ProgressRepositoryImpl. It is assigned after several lambdas that read it, which
   * works because those lambdas look the field up only when they run, after construction has
   * finished.
   */
  public Provider<ProgressRepository> progressRepositoryProvider;

  public Provider<LessonLogoManager> lessonLogoManagerProvider;

  public Provider<LessonUseCase> wordSelectorProvider;

  public Provider<BooleanPreference> booleanPreferenceProvider4;

  /**
   * Typed ActionHandler; each get() builds a new LessonIntroHelper around the memoized intro-shown
   * preference, and the LessonDetailsViewModel provider is its only reader.
   */
  public Provider<ActionHandler> preferenceFlagProvider;

  /**
   * Builds a new LessonDetailsViewModel per get() from a new LessonUseCase, a new intro helper,
   * the shared audio worker, analytics, remote config and billing. lessonDetailsViewModelProvider
   * is later set to this same object, so the two fields are interchangeable.
   */
  public Provider<LessonDetailsViewModel> wordSelectionViewModelProvider;

  public Provider<IntPreference> intPreferenceProvider7;

  public Provider<IntPreference> intPreferenceProvider8;

  public Provider<BooleanPreference> booleanPreferenceProvider5;

  /**
   * Typed TrainLessonGenerator and unscoped; each get() also builds a new WordLessonRepository and
   * TrainStateMapper for it, so TrainViewModel and CardReviewViewModel never share generator
   * state.
   */
  public Provider<TrainLessonGenerator> trainingSessionProvider;

  public Provider<BooleanPreference> booleanPreferenceProvider6;

  public Provider<BooleanPreference> booleanPreferenceProvider7;

  /**
   * preferenceFlagProvider2 to preferenceFlagProvider4 each wrap a new PreferenceFlag per get()
   * around a memoized tips-shown preference: new-words tips, word-repeat tips and pronunciation
   * tips respectively.
   */
  public Provider<ActionHandler> preferenceFlagProvider2;

  public Provider<BooleanPreference> booleanPreferenceProvider8;

  public Provider<ActionHandler> preferenceFlagProvider3;

  public Provider<BooleanPreference> booleanPreferenceProvider9;

  public Provider<ActionHandler> preferenceFlagProvider4;

  public Provider<BooleanPreference> booleanPreferenceProvider10;

  public Provider<BooleanPreference> booleanPreferenceProvider11;

  public Provider<TrainViewModel> trainViewModelProvider;

  public Provider<BrainStormingTrainer> brainStormingTrainerProvider;

  public Provider<LessonDetailsViewModel> lessonDetailsViewModelProvider;
  // BrainStormingFragment's view model (the graph's BrainStormingViewModel).
  public Provider<LessonViewModel> lessonViewModelProvider;

  public Provider<CardReviewViewModel> cardReviewViewModelProvider;

  /**
   * Built by provideRateMeSessionPreference from context, remote config and preferences;
   * LessonFinishViewModel is its only reader here.
   */
  public Provider<LongPreference> longPreferenceProvider3;

  public Provider<LessonFinishViewModel> lessonFinishedViewModelProvider;

  public Provider<WordCreationViewModel> wordCreationViewModelProvider;

  /**
   * Typed LessonEditor; the ViewModel map registers it under LessonEditor.class, so each request
   * gets a new editor over the shared lesson DAO and a new LessonLogoManager.
   */
  public Provider<LessonEditor> lessonCreationViewModelProvider;

  public Provider<ProfileViewModel> subscriptionViewModelProvider;

  /**
   * Each get() builds a new WordSearcher over both DAOs and billing; WordListViewModel is its only
   * reader.
   */
  public Provider<WordSearcher> wordSearcherProvider;

  public Provider<WordListViewModel> wordListViewModelProvider;

  public Provider<AudioLessonsViewModel> audioLessonsViewModelProvider;
  public Provider<AudioDownloadWorker> audioDownloadWorkerProvider;

  public Provider<TrainsViewModel> trainsViewModelProvider;

  public Provider<BooleanPreference> booleanPreferenceProvider12;

  public Provider<BooleanPreference> booleanPreferenceProvider13;

  public Provider<IntPreference> intPreferenceProvider9;

  /**
   * Typed LessonSettingsManager and memoized; it bundles eleven preferences, the theme string
   * among them, and SettingsViewModel and SlideSettingsViewModel share this one instance.
   */
  public Provider<LessonSettingsManager> lessonDescriptorProvider;

  /**
   * Memoized scheduler built from context, the last-launch preference, the notification-hours
   * preference and the channel id; both alarm receivers, SplashActivity and SettingsViewModel get
   * this one object.
   */
  public Provider<LessonNotificationScheduler> lessonNotificationSchedulerProvider;

  /**
   * Each get() builds a new AlarmBootReceiverHelper, just as createChannelHelper does;
   * SettingsViewModel takes its helper from here and SplashActivity from the method.
   */
  public Provider<AlarmBootReceiverHelper> channelHelperProvider;

  public Provider<ProgressDao> lessonScheduleDaoProvider;

  /**
   * Typed BackupManager; each get() builds a new one over context, the schedule DAO and billing,
   * and SettingsViewModel is its only reader here.
   */
  public Provider<BackupManager> notificationClientProvider;

  public Provider<SettingsViewModel> settingsViewModelProvider;

  public Provider<SlideSettingsViewModel> slideSettingsViewModelProvider;

  public Provider<StatisticsInteractor> dashboardUseCaseProvider;

  public Provider<StatisticsViewModel> statisticsViewModelProvider;

  public Provider<BooleanPreference> booleanPreferenceProvider15;

  /**
   * Filled by provideAutoPlayCardsInterval; the CardReviewFragment injections in the Learn, Review
   * and TrainDetails components pass it on through KeyframeSetters.setAutoPlayCardsInterval.
   */
  public Provider<LongPreference> longPreferenceProvider4;

  /**
   * Both passes only assign provider fields, and the shown lambdas and DoubleCheck wrappers
   * construct nothing until their first get(), so creating shared objects is paid for by the first
   * injection rather than here. Both passes must finish before any injector or map is built,
   * because those read fields set in either pass.
   */
  public AppComponent(ServiceModule serviceModuleParam, PreferencesModule preferencesModuleParam,
      SchedulerModule schedulerModuleParam, DatabaseModule databaseModuleParam,
      ClockModule clockModuleParam, ViewModelModule viewModelModuleParam,
      Application applicationParam) {
    initialize1(serviceModuleParam, preferencesModuleParam, schedulerModuleParam, databaseModuleParam, clockModuleParam, viewModelModuleParam, applicationParam);
    initialize2(serviceModuleParam, preferencesModuleParam, schedulerModuleParam, databaseModuleParam, clockModuleParam, viewModelModuleParam, applicationParam);
  }

  /**
   * Entry point for callers; the returned builder must be given an Application before build, or
   * build throws.
   */
  public static ComponentBase2.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new helper on every call around the memoized context; only SplashActivity injection
   * calls it, while SettingsViewModel gets its helper from channelHelperProvider.
   */
  public final AlarmBootReceiverHelper createChannelHelper() {
    return new AlarmBootReceiverHelper(contextProvider.get());
  }

  // Dispatches injection to the subcomponent registered for the target class.
  public final DispatchingAndroidInjector<Object> androidInjector() {
    // Builds a new injector and a new class-keyed map on each call. The second, string-keyed map
    // is empty, so a target is resolved only if its class is a key of the first map.
    return DispatchingAndroidInjector_Factory.newInstance(createActivityInjectorMap(), ImmutableMap.of());
  }

  /**
   * Wraps the memoized user-locale StringPreference in a new Locale on every call; the
   * IntroActivity injection and each createTranslationResolver use it, so they share the stored
   * preference but not the Locale object.
   */
  public final Locale createLocale() {
    return new Locale(userLocalePreferenceProvider.get());
  }

  /**
   * Maps each injectable class to the provider of its component builder. Guava's ImmutableMap
   * builder throws on a duplicate key and on a null value, so a class may appear only once and the
   * map can only be built after both initialize passes have assigned every provider. The five
   * nested activity components build separate maps that copy these entries, so those copies do not
   * follow changes made here.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createActivityInjectorMap() {
    ImmutableMap.Builder builder = ImmutableMap.builder();
    builder.put(MainActivity.class, mainActivityComponentBuilderProvider);
    builder.put(SplashActivity.class, splashActivityComponentBuilderProvider);
    builder.put(ProfileFragment.class, profileFragmentComponentBuilderProvider);
    builder.put(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
    builder.put(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
    builder.put(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
    // StatisticsFragment has no builder provider field: the entry builds a new
    // StatisticsFragmentInjector on each lookup and passes createViewModelFactory as a method
    // reference, so no factory is built until that injector invokes it. None of the nested
    // activity maps contains this class.
    builder.put(StatisticsFragment.class, (Provider<AndroidInjector.Factory<?>>) () -> new StatisticsFragmentInjector(AppComponent.this::createViewModelFactory));
    builder.put(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
    builder.put(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
    builder.put(ReviewActivity.class, reviewActivityComponentBuilderProvider);
    builder.put(LearnActivity.class, learnActivityComponentBuilderProvider);
    builder.put(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
    builder.put(AboutActivity.class, aboutActivityComponentBuilderProvider);
    builder.put(FaqActivity.class, faqActivityComponentBuilderProvider);
    builder.put(IntroActivity.class, introActivityComponentBuilderProvider);
    builder.put(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
    builder.put(SettingsActivity.class, settingsActivityComponentBuilderProvider);
    builder.put(SearchActivity.class, searchActivityComponentBuilderProvider);
    builder.put(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
    builder.put(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
    builder.put(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
    builder.put(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
    builder.put(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
    builder.put(SyncWorker.class, syncWorkerComponentBuilderProvider);
    return builder.build();
  }

  // ViewModel classes mapped to their providers, consumed by ViewModelFactory.
  public final Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
    // Built anew on each call, so every MapViewModelFactory holds its own map; the providers
    // inside are the shared fields, and a view model class that is not registered here cannot be
    // produced through the factory.
    ImmutableMap.Builder builder = ImmutableMap.builder();
    builder.put(PurchaseViewModel.class, purchaseViewModelProvider);
    builder.put(CatalogViewModel.class, catalogViewModelProvider);
    builder.put(WordsViewModel.class, wordsViewModelProvider);
    builder.put(DashboardViewModel.class, dashboardViewModelProvider);
    builder.put(LessonsViewModel.class, lessonsViewModelProvider);
    // ScreenPresenter is the key for mainViewModelProvider; each request builds a new presenter
    // over the memoized UserProgressRepository and BillingManager.
    builder.put(ScreenPresenter.class, mainViewModelProvider);
    builder.put(TrainViewModel.class, trainViewModelProvider);
    // This provider is the very object stored in wordSelectionViewModelProvider.
    builder.put(LessonDetailsViewModel.class, lessonDetailsViewModelProvider);
    builder.put(CardReviewViewModel.class, cardReviewViewModelProvider);
    builder.put(LessonFinishViewModel.class, lessonFinishedViewModelProvider);
    // Filled by lessonViewModelProvider, which builds a new BrainStormingTrainer for each
    // LessonViewModel it creates.
    builder.put(LessonViewModel.class, lessonViewModelProvider);
    builder.put(WordCreationViewModel.class, wordCreationViewModelProvider);
    builder.put(LessonEditor.class, lessonCreationViewModelProvider);
    // LanguageSelectViewModel takes no dependencies and is built inline, a new instance per
    // request.
    builder.put(LanguageSelectViewModel.class, (Provider<ViewModel>) () -> new LanguageSelectViewModel());
    builder.put(ProfileViewModel.class, subscriptionViewModelProvider);
    builder.put(WordListViewModel.class, wordListViewModelProvider);
    builder.put(AudioLessonsViewModel.class, audioLessonsViewModelProvider);
    builder.put(TrainsViewModel.class, trainsViewModelProvider);
    builder.put(SettingsViewModel.class, settingsViewModelProvider);
    builder.put(SlideSettingsViewModel.class, slideSettingsViewModelProvider);
    builder.put(StatisticsViewModel.class, statisticsViewModelProvider);
    // SplashViewModel is built inline from the memoized context and a locale from localeProvider,
    // so each request gets a new instance.
    builder.put(SplashViewModel.class, (Provider<ViewModel>) () -> new SplashViewModel(contextProvider.get(), localeProvider.get()));
    return builder.build();
  }

  public final NotificationChannel createNotificationChannelHolder() {
    // Creates a new channel on each call: the id comes from the memoized provider, the display
    // name is read from resources at call time, and importance is IMPORTANCE_DEFAULT.
    return new NotificationChannel(notificationChannelIdProvider.get(), contextProvider.get().getString(R.string.learn_words_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
  }

  /**
   * Forwards to createNotificationChannelHolders; App receives the resulting set during injectApp.
   */
  public final Set<NotificationChannel> createNotificationChannels() {
    return createNotificationChannelHolders();
  }

  public final Set<NotificationChannel> createNotificationChannelHolders() {
    // ImmutableSet.of with one element, so the set holds exactly one channel, and each call
    // creates a new channel object.
    return ImmutableSet.of(createNotificationChannelHolder());
  }

  /**
   * The word and lesson side of the progress data, for TrainLessonGenerator and SettingsViewModel.
   */
  public final WordLessonRepository createWordLessonRepository() {
    // Each call builds a new repository; BrainStormingTrainer and LessonFinishViewModel also get
    // one per instance, while the DAOs and the progress repository inside are the memoized ones.
    return new WordLessonRepository(wordDaoProvider.get(), lessonDaoProvider.get(), progressRepositoryProvider.get());
  }

  public final MapViewModelFactory createViewModelFactory() {
    // Builds a new factory over a new ViewModel map on each call. Every screen injection calls
    // this, so each screen holds its own factory while the view models it creates draw on the
    // shared singletons.
    return new MapViewModelFactory(createViewModelMap());
  }

  /**
   * Assignment order matters only where a provider object is passed by value: the factory create
   * calls and the two alias assignments copy the field as it stands, so their inputs must be
   * assigned earlier. Lambdas and DoubleCheck wrappers read fields when get() runs, which is why a
   * lambda may refer to a field assigned further down, as DashboardInteractor does with
   * progressRepositoryProvider. Moving a by-value use above its input would capture null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize1(final ServiceModule serviceModuleParam,
      final PreferencesModule preferencesModuleParam, final SchedulerModule schedulerModuleParam,
      final DatabaseModule databaseModuleParam, final ClockModule clockModuleParam,
      final ViewModelModule viewModelModuleParam, final Application applicationParam) {
    // Each builder provider is an anonymous inner class whose get() returns a new builder bound to
    // this component; these providers are the values placed in the injector maps.
    this.mainActivityComponentBuilderProvider = new Provider<MainActivityComponent.Builder>() {
      @Override
      public MainActivityComponent.Builder get() {
        return new MainActivityComponentBuilderImpl();
      }
    };
    this.splashActivityComponentBuilderProvider = new Provider<SplashActivityComponent.Builder>() {
      @Override
      public SplashActivityComponent.Builder get() {
        return new SplashActivityComponentBuilderImpl();
      }
    };
    this.profileFragmentComponentBuilderProvider = new Provider<ProfileFragmentComponent.Builder>() {
      @Override
      public ProfileFragmentComponent.Builder get() {
        return new ProfileFragmentComponentBuilderImpl();
      }
    };
    this.catalogFragmentComponentBuilderProvider = new Provider<CatalogFragmentComponent.Builder>() {
      @Override
      public CatalogFragmentComponent.Builder get() {
        return new CatalogFragmentComponentBuilderImpl();
      }
    };
    this.myWordsFragmentComponentBuilderProvider = new Provider<MyWordsFragmentComponent.Builder>() {
      @Override
      public MyWordsFragmentComponent.Builder get() {
        return new MyWordsFragmentComponentBuilderImpl();
      }
    };
    this.dashboardFragmentComponentBuilderProvider = new Provider<DashboardFragmentComponent.Builder>() {
      @Override
      public DashboardFragmentComponent.Builder get() {
        return new DashboardFragmentComponentBuilderImpl();
      }
    };
    this.trainDetailsActivityComponentBuilderProvider = new Provider<TrainDetailsActivityComponent.Builder>() {
      @Override
      public TrainDetailsActivityComponent.Builder get() {
        return new TrainDetailsActivityComponentBuilderImpl();
      }
    };
    this.categoryDetailsActivityComponentBuilderProvider = new Provider<CategoryDetailsActivityComponent.Builder>() {
      @Override
      public CategoryDetailsActivityComponent.Builder get() {
        return new CategoryDetailsActivityComponentBuilderImpl();
      }
    };
    this.reviewActivityComponentBuilderProvider = new Provider<ReviewActivityComponent.Builder>() {
      @Override
      public ReviewActivityComponent.Builder get() {
        return new ReviewActivityComponentBuilderImpl();
      }
    };
    this.learnActivityComponentBuilderProvider = new Provider<LearnActivityComponent.Builder>() {
      @Override
      public LearnActivityComponent.Builder get() {
        return new LearnActivityComponentBuilderImpl();
      }
    };
    this.lessonCreationActivityComponentBuilderProvider = new Provider<LessonCreationActivityComponent.Builder>() {
      @Override
      public LessonCreationActivityComponent.Builder get() {
        return new LessonCreationActivityComponentBuilderImpl();
      }
    };
    this.aboutActivityComponentBuilderProvider = new Provider<AboutActivityComponent.Builder>() {
      @Override
      public AboutActivityComponent.Builder get() {
        return new AboutActivityComponentBuilderImpl();
      }
    };
    this.faqActivityComponentBuilderProvider = new Provider<FaqActivityComponent.Builder>() {
      @Override
      public FaqActivityComponent.Builder get() {
        return new FaqActivityComponentBuilderImpl();
      }
    };
    this.introActivityComponentBuilderProvider = new Provider<IntroActivityComponent.Builder>() {
      @Override
      public IntroActivityComponent.Builder get() {
        return new IntroActivityComponentBuilderImpl();
      }
    };
    this.introLessonActivityComponentBuilderProvider = new Provider<IntroLessonActivityComponent.Builder>() {
      @Override
      public IntroLessonActivityComponent.Builder get() {
        return new IntroLessonActivityComponentBuilderImpl();
      }
    };
    this.settingsActivityComponentBuilderProvider = new Provider<SettingsActivityComponent.Builder>() {
      @Override
      public SettingsActivityComponent.Builder get() {
        return new SettingsActivityComponentBuilderImpl();
      }
    };
    this.searchActivityComponentBuilderProvider = new Provider<SearchActivityComponent.Builder>() {
      @Override
      public SearchActivityComponent.Builder get() {
        return new SearchActivityComponentBuilderImpl();
      }
    };
    this.purchaseActivityComponentBuilderProvider = new Provider<PurchaseActivityComponent.Builder>() {
      @Override
      public PurchaseActivityComponent.Builder get() {
        return new PurchaseActivityComponentBuilderImpl();
      }
    };
    this.trainsDetailsActivityComponentBuilderProvider = new Provider<TrainsDetailsActivityComponent.Builder>() {
      @Override
      public TrainsDetailsActivityComponent.Builder get() {
        return new TrainsDetailsActivityComponentBuilderImpl();
      }
    };
    this.lessonAlarmReceiverComponentBuilderProvider = new Provider<LessonAlarmReceiverComponent.Builder>() {
      @Override
      public LessonAlarmReceiverComponent.Builder get() {
        return new LessonAlarmReceiverComponentBuilderImpl();
      }
    };
    this.alarmBootReceiverComponentBuilderProvider = new Provider<AlarmBootReceiverComponent.Builder>() {
      @Override
      public AlarmBootReceiverComponent.Builder get() {
        return new AlarmBootReceiverComponentBuilderImpl();
      }
    };
    this.audioDownloadActivityComponentBuilderProvider = new Provider<AudioDownloadActivityComponent.Builder>() {
      @Override
      public AudioDownloadActivityComponent.Builder get() {
        return new AudioDownloadActivityComponentBuilderImpl();
      }
    };
    this.syncWorkerComponentBuilderProvider = new Provider<SyncWorkerComponent.Builder>() {
      @Override
      public SyncWorkerComponent.Builder get() {
        return new SyncWorkerComponentBuilderImpl();
      }
    };
    // InstanceFactory returns the given Application on every get().
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Context comes from ServiceModule.provideContext over the application and is computed once;
    // many later providers read it.
    this.contextProvider = DoubleCheck.provider(() -> serviceModuleParam.provideContext(applicationProvider.get()));
    this.notificationChannelIdProvider = DoubleCheck.provider(() -> contextProvider.get().getString(R.string.learn_words_notification_channel_id));
    // One SharedPreferences from PreferencesModule.getAppPreferences; every preference wrapper
    // below is built over this object.
    this.sharedPreferencesProvider = DoubleCheck.provider(() -> preferencesModuleParam.getAppPreferences(contextProvider.get()));
    this.longPreferenceProvider = DoubleCheck.provider(() -> preferencesModuleParam.provideLastLaunchPreference(sharedPreferencesProvider.get()));
    this.longPreferenceProvider2 = DoubleCheck.provider(() -> preferencesModuleParam.provideLessonTimerPreference(sharedPreferencesProvider.get()));
    this.intPreferenceProvider = DoubleCheck.provider(() -> preferencesModuleParam.provideNewWordsPerDayPreference(sharedPreferencesProvider.get()));
    this.intPreferenceProvider2 = DoubleCheck.provider(() -> preferencesModuleParam.provideNewWordsPerDayTrialPreference(sharedPreferencesProvider.get()));
    // Remote config is provided by ClockModule from the context and memoized;
    // intPreferenceProvider3 and PreferencesState both obtain it through this field.
    this.remoteConfigProvider = DoubleCheck.provider(() -> clockModuleParam.provideRemoteConfig(contextProvider.get()));
    // Trial-maximum preference built from stored preferences and remote config; PreferencesState,
    // UserProgressRepository, TrainLessonGenerator, BrainStormingTrainer and LessonFinishViewModel
    // all read this one object.
    this.intPreferenceProvider3 = DoubleCheck.provider(() -> preferencesModuleParam.provideMaxConstructLesTrialPref(sharedPreferencesProvider.get(), remoteConfigProvider.get()));
    // PreferencesStateFactory receives the six provider objects themselves, not their values, so
    // all six fields must be assigned before this statement; the DoubleCheck wrapper then calls
    // the factory once on first use.
    this.preferencesStateProvider = DoubleCheck.provider(PreferencesStateFactory.create(longPreferenceProvider, longPreferenceProvider2, intPreferenceProvider, intPreferenceProvider2, intPreferenceProvider3, remoteConfigProvider));
    this.crashReporterProvider = DoubleCheck.provider(() -> new CrashReporter(contextProvider.get()));
    // AnalyticsManager comes from DatabaseModule and the tracker wraps it; both are memoized, so
    // every consumer of analyticsTrackerProvider reports through the same tracker and manager.
    this.analyticsManagerProvider = DoubleCheck.provider(() -> databaseModuleParam.provideAnalyticsManager(contextProvider.get()));
    this.analyticsTrackerProvider = DoubleCheck.provider(() -> databaseModuleParam.provideAnalyticsTracker(analyticsManagerProvider.get()));
    // Theme preference as a StringPreference; App receives it in injectApp and
    // LessonSettingsManager bundles it, so settings and App hold the same object.
    this.stringPreferenceProvider = DoubleCheck.provider(() -> preferencesModuleParam.provideThemePreference(sharedPreferencesProvider.get()));
    this.serviceNameProvider = DoubleCheck.provider(() -> preferencesModuleParam.getStaticKey());
    // ServiceModuleFactory captures applicationProvider and serviceNameProvider by value, so both
    // must be assigned first; the Billing object it builds is memoized here.
    this.serviceInterfaceProvider = DoubleCheck.provider(ServiceModuleFactory.create(serviceModuleParam, applicationProvider, serviceNameProvider));
    this.booleanPreferenceProvider = DoubleCheck.provider(() -> new BooleanPreference(sharedPreferencesProvider.get(), "proVersionPreference", false));
    // BillingManager is built once from Billing, the pro flag and the tracker; its first get()
    // also triggers creation of the Billing object and the pro flag if they do not exist yet.
    this.billingManagerProvider = DoubleCheck.provider(() -> new BillingManager(serviceInterfaceProvider.get(), booleanPreferenceProvider.get(), analyticsTrackerProvider.get()));
    this.purchaseViewModelProvider = () -> new PurchaseViewModel(billingManagerProvider.get(), analyticsTrackerProvider.get());
    this.workSchedulerProvider = DoubleCheck.provider(ServiceProviderFactory.create(serviceModuleParam));
    // The user-locale preference needs the context as well as SharedPreferences;
    // LanguageSelectFragment receives this same object, which localeProvider and createLocale also
    // read.
    this.userLocalePreferenceProvider = DoubleCheck.provider(() -> preferencesModuleParam.provideUserLocalePreference(contextProvider.get(), sharedPreferencesProvider.get()));
    // Locale_Factory captures userLocalePreferenceProvider by value, so that field must be
    // assigned before this one; no DoubleCheck is applied.
    this.localeProvider = Locale_Factory.create(userLocalePreferenceProvider);
    // The database is created once from the application and the locale at first get(); later
    // changes to the locale preference do not rebuild it.
    this.appDatabaseProvider = DoubleCheck.provider(() -> schedulerModuleParam.provideAppDatabase(applicationProvider.get(), localeProvider.get()));
    // Both DAOs come from the memoized database and are memoized themselves, so every repository
    // and use case shares one lesson DAO and one word DAO.
    this.lessonDaoProvider = DoubleCheck.provider(() -> schedulerModuleParam.provideLessonDao(appDatabaseProvider.get()));
    this.wordDaoProvider = DoubleCheck.provider(() -> schedulerModuleParam.provideWordDao(appDatabaseProvider.get()));
    // Single LessonRepository over the two DAOs; LessonListUseCase, the audio worker, the lesson
    // list loader, TrainLessonGenerator, AudioLessonsViewModel, TrainsViewModel and
    // SettingsViewModel all read through it.
    this.lessonRepositoryProvider = DoubleCheck.provider(() -> new LessonRepository(lessonDaoProvider.get(), wordDaoProvider.get()));
    // provideWordProgressRepeatsPreference fills intPreferenceProvider4, which is passed to many
    // constructors, among them lesson lists, the dashboard, training, card review, settings and
    // word lists, so all of them see one stored value.
    this.intPreferenceProvider4 = DoubleCheck.provider(() -> preferencesModuleParam.provideWordProgressRepeatsPreference(sharedPreferencesProvider.get()));
    this.booleanPreferenceProvider2 = DoubleCheck.provider(() -> preferencesModuleParam.provideShowPartnerPreference(sharedPreferencesProvider.get()));
    this.userRepositoryProvider = () -> new LessonListUseCase(lessonRepositoryProvider.get(), intPreferenceProvider4.get(), booleanPreferenceProvider2.get(), billingManagerProvider.get(), remoteConfigProvider.get(), localeProvider.get());
    // AudioDownloadWorkerFactory captures contextProvider and lessonRepositoryProvider by value,
    // so both must already be assigned.
    this.sharedAudioDownloadWorkerProvider = DoubleCheck.provider(AudioDownloadWorkerFactory.create(contextProvider, lessonRepositoryProvider));
    this.catalogViewModelProvider = () -> new CatalogViewModel(userRepositoryProvider.get(), analyticsTrackerProvider.get());
    // ComponentFactory2 captures lessonRepositoryProvider, intPreferenceProvider4 and
    // billingManagerProvider by value; all three are assigned above.
    this.lessonListLoaderProvider = ComponentFactory2.create(lessonRepositoryProvider, intPreferenceProvider4, billingManagerProvider);
    this.wordsViewModelProvider = () -> new WordsViewModel(lessonListLoaderProvider.get(), analyticsTrackerProvider.get());
    this.progressDaoProvider = DoubleCheck.provider(() -> schedulerModuleParam.provideProgressDao(appDatabaseProvider.get()));
    this.intPreferenceProvider5 = DoubleCheck.provider(() -> preferencesModuleParam.provideGoalOfTheDayValuePreference(sharedPreferencesProvider.get()));
    // Trial string-set preference that LessonTypeRepository wraps.
    this.stringSetPreferenceProvider = DoubleCheck.provider(() -> preferencesModuleParam.provideBrainStormingTrialPreference(sharedPreferencesProvider.get()));
    this.setPreferenceStoreProvider = () -> new LessonTypeRepository(stringSetPreferenceProvider.get());
    // DashboardInteractor reads progressRepositoryProvider, which is assigned a few statements
    // later; this works only because the lambda dereferences the field when get() runs.
    this.dashboardInteractorProvider = () -> new DashboardInteractor(lessonDaoProvider.get(), progressRepositoryProvider.get(), intPreferenceProvider5.get(), intPreferenceProvider4.get(), billingManagerProvider.get(), setPreferenceStoreProvider.get());
    this.booleanPreferenceProvider3 = DoubleCheck.provider(() -> preferencesModuleParam.provideShowEnoughAndStartPreference(sharedPreferencesProvider.get()));
    this.intPreferenceProvider6 = DoubleCheck.provider(() -> preferencesModuleParam.provideAutoNavigateToNext(sharedPreferencesProvider.get()));
    // DashboardViewModel is unscoped, and because dashboardInteractorProvider is unscoped too,
    // each view model also gets its own interactor.
    this.dashboardViewModelProvider = () -> new DashboardViewModel(dashboardInteractorProvider.get(), booleanPreferenceProvider3.get(), intPreferenceProvider6.get());
    // LessonsViewModel takes a new LessonListUseCase and the shared audio worker, so the worker is
    // common to every LessonsViewModel while the use case belongs to one view model.
    this.lessonsViewModelProvider = () -> new LessonsViewModel(userRepositoryProvider.get(), analyticsTrackerProvider.get(), billingManagerProvider.get(), sharedAudioDownloadWorkerProvider.get());
    // UserProgressRepository is memoized and gathers the progress repository plus eight preference
    // or config inputs; since it is built once, the wrapper objects it holds are the same ones
    // every other consumer uses.
    this.wordRepositoryProvider = DoubleCheck.provider(() -> new UserProgressRepository(progressRepositoryProvider.get(), longPreferenceProvider2.get(), intPreferenceProvider5.get(), longPreferenceProvider.get(), intPreferenceProvider2.get(), intPreferenceProvider.get(), intPreferenceProvider3.get(), intPreferenceProvider4.get(), remoteConfigProvider.get()));
    this.mainViewModelProvider = () -> new ScreenPresenter(wordRepositoryProvider.get(), billingManagerProvider.get());
    // ProgressRepositoryImpl takes the word and lesson DAOs plus userProgressDao fetched from the
    // database; being memoized, that DAO call happens once, at first get().
    this.progressRepositoryProvider = DoubleCheck.provider(() -> new ProgressRepositoryImpl(wordDaoProvider.get(), lessonDaoProvider.get(), appDatabaseProvider.get().userProgressDao()));
    this.lessonLogoManagerProvider = () -> new LessonLogoManager(contextProvider.get());
    // LessonUseCase is rebuilt per get() from both DAOs and the repeats preference;
    // LessonDetailsViewModel, CardReviewViewModel and WordListViewModel each get their own.
    this.wordSelectorProvider = () -> new LessonUseCase(lessonDaoProvider.get(), wordDaoProvider.get(), intPreferenceProvider4.get());
    this.booleanPreferenceProvider4 = DoubleCheck.provider(() -> preferencesModuleParam.provideLessonIntroShowedPreference(sharedPreferencesProvider.get()));
    this.preferenceFlagProvider = () -> new LessonIntroHelper(booleanPreferenceProvider4.get());
    this.wordSelectionViewModelProvider = () -> new LessonDetailsViewModel(wordSelectorProvider.get(), intPreferenceProvider4.get(), preferenceFlagProvider.get(), sharedAudioDownloadWorkerProvider.get(), analyticsTrackerProvider.get(), remoteConfigProvider.get(), billingManagerProvider.get());
    // Filled by provideMaxNewWordsPerDayPreference; TrainLessonGenerator, BrainStormingTrainer,
    // LessonFinishViewModel, LessonSettingsManager and StatisticsInteractor each receive this same
    // object.
    this.intPreferenceProvider7 = DoubleCheck.provider(() -> preferencesModuleParam.provideMaxNewWordsPerDayPreference(sharedPreferencesProvider.get()));
    this.intPreferenceProvider8 = DoubleCheck.provider(() -> preferencesModuleParam.provideMaxWordVariantsPreference(sharedPreferencesProvider.get()));
    this.booleanPreferenceProvider5 = DoubleCheck.provider(() -> preferencesModuleParam.provideDecrementProgressPreference(sharedPreferencesProvider.get()));
    // Every get() produces a new generator, a new WordLessonRepository and a new TrainStateMapper
    // wired to shared preferences. Several adjacent arguments share the type IntPreference or
    // BooleanPreference, so a swapped pair would still compile; keep the order in step with the
    // constructor.
    this.trainingSessionProvider = () -> new TrainLessonGenerator(lessonRepositoryProvider.get(), createWordLessonRepository(), intPreferenceProvider4.get(), intPreferenceProvider7.get(), intPreferenceProvider3.get(), intPreferenceProvider.get(), intPreferenceProvider2.get(), intPreferenceProvider8.get(), booleanPreferenceProvider5.get(), booleanPreferenceProvider3.get(), new TrainStateMapper());
    this.booleanPreferenceProvider6 = DoubleCheck.provider(() -> preferencesModuleParam.provideFlashCardLessonReversedPreference(sharedPreferencesProvider.get()));
    this.booleanPreferenceProvider7 = DoubleCheck.provider(() -> preferencesModuleParam.provideNewWordsTipsShowedPreference(sharedPreferencesProvider.get()));
    // New PreferenceFlag per get() around the memoized new-words-tips preference; TrainViewModel
    // and LessonViewModel each get their own wrapper over that preference.
    this.preferenceFlagProvider2 = () -> new PreferenceFlag(booleanPreferenceProvider7.get());
    this.booleanPreferenceProvider8 = DoubleCheck.provider(() -> preferencesModuleParam.provideWordRepeatTipsShowedPreference(sharedPreferencesProvider.get()));
    this.preferenceFlagProvider3 = () -> new PreferenceFlag(booleanPreferenceProvider8.get());
    this.booleanPreferenceProvider9 = DoubleCheck.provider(() -> preferencesModuleParam.providePronunciationTipsShowedPreference(sharedPreferencesProvider.get()));
    this.preferenceFlagProvider4 = () -> new PreferenceFlag(booleanPreferenceProvider9.get());
    this.booleanPreferenceProvider10 = DoubleCheck.provider(() -> preferencesModuleParam.provideVibrateEffectEnabled(sharedPreferencesProvider.get()));
    this.booleanPreferenceProvider11 = DoubleCheck.provider(() -> preferencesModuleParam.provideExampleTranslationsPreference(sharedPreferencesProvider.get()));
    // TrainViewModel receives a fresh generator, three fresh PreferenceFlag wrappers and the
    // shared UserProgressRepository. Its twelve arguments mix BooleanPreference and ActionHandler
    // values in several positions, so the order must match the constructor exactly.
    this.trainViewModelProvider = () -> new TrainViewModel(trainingSessionProvider.get(), intPreferenceProvider4.get(), booleanPreferenceProvider6.get(), wordRepositoryProvider.get(), preferenceFlagProvider2.get(), preferenceFlagProvider3.get(), preferenceFlagProvider4.get(), booleanPreferenceProvider10.get(), analyticsTrackerProvider.get(), remoteConfigProvider.get(), billingManagerProvider.get(), booleanPreferenceProvider11.get());
    // BrainStormingTrainer takes the same preference inputs as the generator in the same order,
    // but a LessonTypeRepository instead of the lesson repository and mapper; a new one is built
    // for each LessonViewModel.
    this.brainStormingTrainerProvider = () -> new BrainStormingTrainer(createWordLessonRepository(), intPreferenceProvider4.get(), intPreferenceProvider7.get(), intPreferenceProvider3.get(), intPreferenceProvider.get(), intPreferenceProvider2.get(), intPreferenceProvider8.get(), booleanPreferenceProvider5.get(), booleanPreferenceProvider3.get(), setPreferenceStoreProvider.get());
    // Copies the provider reference, so it must come after wordSelectionViewModelProvider is
    // assigned; the ViewModel map then uses it for LessonDetailsViewModel.
    this.lessonDetailsViewModelProvider = wordSelectionViewModelProvider;
    // LessonViewModel takes a fresh BrainStormingTrainer plus two of the tip flags, alongside the
    // shared progress repository and preferences.
    this.lessonViewModelProvider = () -> new LessonViewModel(wordRepositoryProvider.get(), booleanPreferenceProvider11.get(), booleanPreferenceProvider3.get(), intPreferenceProvider4.get(), intPreferenceProvider6.get(), booleanPreferenceProvider10.get(), analyticsTrackerProvider.get(), billingManagerProvider.get(), brainStormingTrainerProvider.get(), preferenceFlagProvider2.get(), preferenceFlagProvider3.get());
    // CardReviewViewModel gets its own TrainLessonGenerator and LessonUseCase, separate from those
    // of any TrainViewModel.
    this.cardReviewViewModelProvider = () -> new CardReviewViewModel(trainingSessionProvider.get(), intPreferenceProvider4.get(), booleanPreferenceProvider11.get(), analyticsTrackerProvider.get(), remoteConfigProvider.get(), billingManagerProvider.get(), wordSelectorProvider.get());
    this.longPreferenceProvider3 = DoubleCheck.provider(() -> preferencesModuleParam.provideRateMeSessionPreference(contextProvider.get(), remoteConfigProvider.get(), sharedPreferencesProvider.get()));
    // LessonFinishViewModel reads the new-words preferences, the rate-me preference, analytics,
    // billing, remote config and a new WordLessonRepository.
    this.lessonFinishedViewModelProvider = () -> new LessonFinishViewModel(intPreferenceProvider.get(), intPreferenceProvider7.get(), intPreferenceProvider3.get(), intPreferenceProvider2.get(), longPreferenceProvider3.get(), analyticsTrackerProvider.get(), billingManagerProvider.get(), remoteConfigProvider.get(), createWordLessonRepository(), intPreferenceProvider4.get());
    this.wordCreationViewModelProvider = () -> new WordCreationViewModel(wordDaoProvider.get(), lessonDaoProvider.get(), billingManagerProvider.get());
    this.lessonCreationViewModelProvider = () -> new LessonEditor(lessonDaoProvider.get(), lessonLogoManagerProvider.get());
    this.subscriptionViewModelProvider = () -> new ProfileViewModel(contextProvider.get(), billingManagerProvider.get(), analyticsTrackerProvider.get());
    this.wordSearcherProvider = () -> new WordSearcher(wordDaoProvider.get(), lessonDaoProvider.get(), billingManagerProvider.get());
    // WordListViewModel combines a new WordSearcher, a new LessonListUseCase and a new
    // LessonUseCase with the shared audio worker.
    this.wordListViewModelProvider = () -> new WordListViewModel(wordSearcherProvider.get(), intPreferenceProvider4.get(), analyticsTrackerProvider.get(), userRepositoryProvider.get(), wordSelectorProvider.get(), sharedAudioDownloadWorkerProvider.get());
    // Alias of the memoized worker; it must follow the sharedAudioDownloadWorkerProvider
    // assignment, since the field's current value is copied, not looked up later.
    this.audioDownloadWorkerProvider = sharedAudioDownloadWorkerProvider;
    // The lesson repository is passed twice, as the same memoized object, to fill two constructor
    // parameters.
    this.audioLessonsViewModelProvider = () -> new AudioLessonsViewModel(lessonRepositoryProvider.get(), lessonRepositoryProvider.get(), billingManagerProvider.get(), analyticsTrackerProvider.get(), contextProvider.get(), audioDownloadWorkerProvider.get());
  }

  /**
   * Holds the trains, settings, notification and statistics bindings. Everything here is a lambda
   * or a DoubleCheck wrapper that reads fields at call time, so nothing depends on assignment
   * order within this pass; it only needs both passes finished before any get().
   */
  @SuppressWarnings("unchecked")
  public final void initialize2(final ServiceModule serviceModuleParam,
      final PreferencesModule preferencesModuleParam, final SchedulerModule schedulerModuleParam,
      final DatabaseModule databaseModuleParam, final ClockModule clockModuleParam,
      final ViewModelModule viewModelModuleParam, final Application applicationParam) {
    // TrainsViewModel uses the lesson repository directly rather than a use case, with a new
    // LessonTypeRepository per instance.
    this.trainsViewModelProvider = () -> new TrainsViewModel(lessonRepositoryProvider.get(), intPreferenceProvider4.get(), billingManagerProvider.get(), booleanPreferenceProvider3.get(), intPreferenceProvider6.get(), setPreferenceStoreProvider.get());
    // Auto-speech preference; every WordSpeaker built by the fragment components, the
    // CardReviewFragment auto-speech setting and LessonSettingsManager read this one object.
    this.booleanPreferenceProvider12 = DoubleCheck.provider(() -> preferencesModuleParam.provideAutoSpeechPreference(sharedPreferencesProvider.get()));
    this.booleanPreferenceProvider13 = DoubleCheck.provider(() -> preferencesModuleParam.provideNotificationsEnabledPreference(sharedPreferencesProvider.get()));
    // Notification-hours preference; LessonSettingsManager and LessonNotificationScheduler hold
    // the same object, so both read one stored value.
    this.intPreferenceProvider9 = DoubleCheck.provider(() -> preferencesModuleParam.provideSessionNotificationsHoursPreference(sharedPreferencesProvider.get()));
    this.lessonDescriptorProvider = DoubleCheck.provider(() -> new LessonSettingsManager(booleanPreferenceProvider12.get(), booleanPreferenceProvider11.get(), booleanPreferenceProvider5.get(), intPreferenceProvider7.get(), intPreferenceProvider4.get(), intPreferenceProvider5.get(), booleanPreferenceProvider13.get(), intPreferenceProvider9.get(), stringPreferenceProvider.get(), intPreferenceProvider8.get(), booleanPreferenceProvider10.get()));
    this.lessonNotificationSchedulerProvider = DoubleCheck.provider(() -> new LessonNotificationScheduler(contextProvider.get(), longPreferenceProvider.get(), intPreferenceProvider9.get(), notificationChannelIdProvider.get()));
    this.channelHelperProvider = () -> new AlarmBootReceiverHelper(contextProvider.get());
    // Second memoized call to provideProgressDao; BackupManager is its only reader here.
    this.lessonScheduleDaoProvider = DoubleCheck.provider(() -> schedulerModuleParam.provideProgressDao(appDatabaseProvider.get()));
    this.notificationClientProvider = () -> new BackupManager(contextProvider.get(), lessonScheduleDaoProvider.get(), billingManagerProvider.get());
    // SettingsViewModel gathers the settings manager, the scheduler, a new channel helper,
    // analytics, a new BackupManager, both progress and lesson repositories and a new
    // WordLessonRepository; its first request may therefore trigger the first creation of any of
    // those memoized objects.
    this.settingsViewModelProvider = () -> new SettingsViewModel(lessonDescriptorProvider.get(), lessonNotificationSchedulerProvider.get(), channelHelperProvider.get(), analyticsTrackerProvider.get(), notificationClientProvider.get(), wordRepositoryProvider.get(), lessonRepositoryProvider.get(), createWordLessonRepository());
    this.slideSettingsViewModelProvider = () -> new SlideSettingsViewModel(lessonDescriptorProvider.get(), analyticsTrackerProvider.get());
    // StatisticsInteractor is built per request from the shared UserProgressRepository and the
    // goal-of-the-day and max-new-words preferences; StatisticsViewModel gets a fresh one each
    // time.
    this.dashboardUseCaseProvider = () -> new StatisticsInteractor(wordRepositoryProvider.get(), intPreferenceProvider5.get(), intPreferenceProvider7.get());
    this.statisticsViewModelProvider = () -> new StatisticsViewModel(analyticsTrackerProvider.get(), dashboardUseCaseProvider.get());
    // In this class only SplashActivity reads booleanPreferenceProvider15, and only
    // LessonDetailsFragment2 reads longPreferenceProvider4. They are assigned last because nothing
    // here depends on them.
    this.booleanPreferenceProvider15 = DoubleCheck.provider(() -> preferencesModuleParam.provideFirstLoadingPreference(sharedPreferencesProvider.get()));
    this.longPreferenceProvider4 = DoubleCheck.provider(() -> preferencesModuleParam.provideAutoPlayCardsInterval(sharedPreferencesProvider.get()));
  }

  /**
   * Sets the App's members in order: a new app-level injector, the one-channel set, and the
   * memoized preferences state, crash reporter, tracker and theme preference. These get() calls
   * are what first create those singletons and everything they depend on, such as the context,
   * SharedPreferences and remote config.
   */
  public final App injectApp(App instance) {
    AppMembersInjector.injectAndroidInjector(instance, androidInjector());
    AppMembersInjector.injectNotificationChannels(instance, createNotificationChannels());
    AppMembersInjector.injectAppPreferencesHelper(instance, preferencesStateProvider.get());
    AppMembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    AppMembersInjector.injectAnalyticsHelper(instance, analyticsTrackerProvider.get());
    AppMembersInjector.injectThemePreference(instance, stringPreferenceProvider.get());
    return instance;
  }

  /**
   * Required by ComponentBase2; the App returned by injectApp is dropped because the same object
   * is changed in place.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * The worker's component stores nothing and inject leaves the worker unchanged; its builder
   * still rejects a null worker.
   */
  public final class SyncWorkerComponentImpl implements SyncWorkerComponent {
    public SyncWorkerComponentImpl(SyncWorker instance) {
    }

    @Override
    public void inject(SyncWorker instance) {
    }
  }

  /**
   * Like every builder in this class, create throws NullPointerException through
   * Preconditions.checkNotNull when handed null, before any component is built.
   */
  public final class SyncWorkerComponentBuilderImpl implements SyncWorkerComponent.Builder {
    @Override
    public SyncWorkerComponent create(SyncWorker instance) {
      Preconditions.checkNotNull(instance);
      return new SyncWorkerComponentImpl(instance);
    }
  }

  /**
   * Pattern shared by the plain activities: inject gives the activity a new ViewModel factory and
   * a new app-level AndroidInjector, so its injector carries no extra fragment entries.
   */
  public final class AudioDownloadActivityComponentImpl implements AudioDownloadActivityComponent {
    public AudioDownloadActivityComponentImpl(AudioDownloadActivity instance) {
    }

    @Override
    public void inject(AudioDownloadActivity instance) {
      injectMembers(instance);
    }

    public final AudioDownloadActivity injectMembers(AudioDownloadActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }
  }

  public final class AudioDownloadActivityComponentBuilderImpl implements AudioDownloadActivityComponent.Builder {
    @Override
    public AudioDownloadActivityComponent create(AudioDownloadActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AudioDownloadActivityComponentImpl(instance);
    }
  }

  /**
   * Receivers get no ViewModel factory; the memoized scheduler is written straight into the public
   * notificationNotifier field.
   */
  public final class AlarmBootReceiverComponentImpl implements AlarmBootReceiverComponent {
    public AlarmBootReceiverComponentImpl(AlarmBootReceiver instance) {
    }

    @Override
    public void inject(AlarmBootReceiver instance) {
      injectMembers(instance);
    }

    public final AlarmBootReceiver injectMembers(AlarmBootReceiver instance) {
      // Both alarm receivers and SplashActivity receive this same scheduler object, because the
      // provider is memoized.
      instance.notificationNotifier = lessonNotificationSchedulerProvider.get();
      return instance;
    }
  }

  public final class AlarmBootReceiverComponentBuilderImpl implements AlarmBootReceiverComponent.Builder {
    @Override
    public AlarmBootReceiverComponent create(AlarmBootReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new AlarmBootReceiverComponentImpl(instance);
    }
  }

  /**
   * Same single assignment as the boot receiver, with the same scheduler object.
   */
  public final class LessonAlarmReceiverComponentImpl implements LessonAlarmReceiverComponent {
    public LessonAlarmReceiverComponentImpl(LessonAlarmReceiver instance) {
    }

    @Override
    public void inject(LessonAlarmReceiver instance) {
      injectMembers(instance);
    }

    public final LessonAlarmReceiver injectMembers(LessonAlarmReceiver instance) {
      instance.notificationNotifier = lessonNotificationSchedulerProvider.get();
      return instance;
    }
  }

  public final class LessonAlarmReceiverComponentBuilderImpl implements LessonAlarmReceiverComponent.Builder {
    @Override
    public LessonAlarmReceiverComponent create(LessonAlarmReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new LessonAlarmReceiverComponentImpl(instance);
    }
  }

  /**
   * Plain activity: only a new ViewModel factory and the app-level injector; TrainsViewModel from
   * that factory supplies its data.
   */
  public final class TrainsDetailsActivityComponentImpl implements TrainsDetailsActivityComponent {
    public TrainsDetailsActivityComponentImpl(TrainsDetailsActivity instance) {
    }

    @Override
    public void inject(TrainsDetailsActivity instance) {
      injectMembers(instance);
    }

    public final TrainsDetailsActivity injectMembers(TrainsDetailsActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }
  }

  public final class TrainsDetailsActivityComponentBuilderImpl implements TrainsDetailsActivityComponent.Builder {
    @Override
    public TrainsDetailsActivityComponent create(TrainsDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TrainsDetailsActivityComponentImpl(instance);
    }
  }

  /**
   * PurchaseActivity also receives the memoized BillingManager through injectPresenter, the same
   * instance that each PurchaseViewModel receives.
   */
  public final class PurchaseActivityComponentImpl implements PurchaseActivityComponent {
    public PurchaseActivityComponentImpl(PurchaseActivity instance) {
    }

    @Override
    public void inject(PurchaseActivity instance) {
      injectMembers(instance);
    }

    public final PurchaseActivity injectMembers(PurchaseActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      PurchaseActivityInjector.injectPresenter(instance, billingManagerProvider.get());
      return instance;
    }
  }

  public final class PurchaseActivityComponentBuilderImpl implements PurchaseActivityComponent.Builder {
    @Override
    public PurchaseActivityComponent create(PurchaseActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PurchaseActivityComponentImpl(instance);
    }
  }

  public final class SearchActivityComponentImpl implements SearchActivityComponent {
    public SearchActivityComponentImpl(SearchActivity instance) {
    }

    public final WordSpeaker createWordSpeaker() {
      return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
    }

    @Override
    public void inject(SearchActivity instance) {
      injectMembers(instance);
    }

    /**
     * Besides the factory and injector, SearchActivity gets a new TextToSpeechManager built from
     * the memoized context at each injection, set through SearchActivityKt.setModel.
     */
    public final SearchActivity injectMembers(SearchActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      SearchActivityKt.setModel(instance, new TextToSpeechManager(contextProvider.get()));
      return instance;
    }
  }

  public final class SearchActivityComponentBuilderImpl implements SearchActivityComponent.Builder {
    @Override
    public SearchActivityComponent create(SearchActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SearchActivityComponentImpl(instance);
    }
  }

  /**
   * Settings activity gets only the factory and the app-level injector; settings objects reach it
   * through SettingsViewModel from the map.
   */
  public final class SettingsActivityComponentImpl implements SettingsActivityComponent {
    public SettingsActivityComponentImpl(SettingsActivity instance) {
    }

    @Override
    public void inject(SettingsActivity instance) {
      injectMembers(instance);
    }

    public final SettingsActivity injectMembers(SettingsActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }
  }

  public final class SettingsActivityComponentBuilderImpl implements SettingsActivityComponent.Builder {
    @Override
    public SettingsActivityComponent create(SettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsActivityComponentImpl(instance);
    }
  }

  /**
   * Plain activity: a new factory and the app-level injector, nothing more.
   */
  public final class IntroLessonActivityComponentImpl implements IntroLessonActivityComponent {
    public IntroLessonActivityComponentImpl(IntroLessonActivity instance) {
    }

    @Override
    public void inject(IntroLessonActivity instance) {
      injectMembers(instance);
    }

    public final IntroLessonActivity injectMembers(IntroLessonActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }
  }

  public final class IntroLessonActivityComponentBuilderImpl implements IntroLessonActivityComponent.Builder {
    @Override
    public IntroLessonActivityComponent create(IntroLessonActivity instance) {
      Preconditions.checkNotNull(instance);
      return new IntroLessonActivityComponentImpl(instance);
    }
  }

  /**
   * Unlike the plain activities, this component owns providers for two fragments and builds its
   * own injector map, so the LanguageSelectFragment and SlideSettingsFragment keys appear only in
   * this component's map and not in the app-level one.
   */
  public final class IntroActivityComponentImpl implements IntroActivityComponent {
    public Provider<SlideSettingsFragmentComponent.Builder> slideSettingsFragmentComponentBuilderProvider;

    public Provider<LanguageSelectFragmentComponent.Builder> languageSelectFragmentComponentBuilderProvider;

    public IntroActivityComponentImpl(IntroActivity instance) {
      // The fragment builder providers must be set before createInjectorMap runs, because the map
      // builder rejects null values; the constructor calls initialize first to guarantee that.
      initialize(instance);
    }

    /**
     * New dispatching injector per call over this component's map; injectMembers passes it to the
     * activity.
     */
    public final DispatchingAndroidInjector<Object> createAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    /**
     * Copies the app-level entries except StatisticsFragment and adds the two intro fragments; the
     * copied values are the outer component's provider fields as they are when this map is built.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      builder.put(MainActivity.class, mainActivityComponentBuilderProvider);
      builder.put(SplashActivity.class, splashActivityComponentBuilderProvider);
      builder.put(ProfileFragment.class, profileFragmentComponentBuilderProvider);
      builder.put(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
      builder.put(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
      builder.put(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
      builder.put(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
      builder.put(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
      builder.put(ReviewActivity.class, reviewActivityComponentBuilderProvider);
      builder.put(LearnActivity.class, learnActivityComponentBuilderProvider);
      builder.put(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
      builder.put(AboutActivity.class, aboutActivityComponentBuilderProvider);
      builder.put(FaqActivity.class, faqActivityComponentBuilderProvider);
      builder.put(IntroActivity.class, introActivityComponentBuilderProvider);
      builder.put(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
      builder.put(SettingsActivity.class, settingsActivityComponentBuilderProvider);
      builder.put(SearchActivity.class, searchActivityComponentBuilderProvider);
      builder.put(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
      builder.put(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
      builder.put(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
      builder.put(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
      builder.put(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
      builder.put(SyncWorker.class, syncWorkerComponentBuilderProvider);
      builder.put(SlideSettingsFragment.class, slideSettingsFragmentComponentBuilderProvider);
      builder.put(LanguageSelectFragment.class, languageSelectFragmentComponentBuilderProvider);
      return builder.build();
    }

    /**
     * Each fragment builder provider returns a builder that is an inner class of this activity
     * component, so fragment components created through it can reach both this component and
     * AppComponent.
     */
    public final void initialize(IntroActivity instance) {
      this.slideSettingsFragmentComponentBuilderProvider = new Provider<SlideSettingsFragmentComponent.Builder>() {
        @Override
        public SlideSettingsFragmentComponent.Builder get() {
          return new SlideSettingsFragmentComponentBuilderImpl();
        }
      };
      this.languageSelectFragmentComponentBuilderProvider = new Provider<LanguageSelectFragmentComponent.Builder>() {
        @Override
        public LanguageSelectFragmentComponent.Builder get() {
          return new LanguageSelectFragmentComponentBuilderImpl();
        }
      };
    }

    @Override
    public void inject(IntroActivity instance) {
      injectMembers(instance);
    }

    /**
     * IntroActivity also receives a new Locale from createLocale through
     * IntroLocaleUpdater.setLocale, after its factory and its own injector.
     */
    public final IntroActivity injectMembers(IntroActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, createAndroidInjector());
      IntroLocaleUpdater.setLocale(instance, createLocale());
      return instance;
    }

    public final class LanguageSelectFragmentComponentImpl implements LanguageSelectFragmentComponent {
      public LanguageSelectFragmentComponentImpl(LanguageSelectFragment instance) {
      }

      @Override
      public void inject(LanguageSelectFragment instance) {
        injectMembers(instance);
      }

      /**
       * The fragment is given a new ViewModel factory and the memoized user-locale
       * StringPreference through setters.
       */
      public final LanguageSelectFragment injectMembers(LanguageSelectFragment instance) {
        instance.setViewModelFactory(createViewModelFactory());
        instance.setUserLocalePreference(userLocalePreferenceProvider.get());
        return instance;
      }
    }

    public final class LanguageSelectFragmentComponentBuilderImpl implements LanguageSelectFragmentComponent.Builder {
      @Override
      public LanguageSelectFragmentComponent create(LanguageSelectFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LanguageSelectFragmentComponentImpl(instance);
      }
    }

    public final class SlideSettingsFragmentComponentImpl implements SlideSettingsFragmentComponent {
      public SlideSettingsFragmentComponentImpl(SlideSettingsFragment instance) {
      }

      @Override
      public void inject(SlideSettingsFragment instance) {
        injectMembers(instance);
      }

      /**
       * SlideSettingsFragment has its public viewModelFactory field set directly;
       * SlideSettingsViewModel from that factory shares the memoized LessonSettingsManager.
       */
      public final SlideSettingsFragment injectMembers(SlideSettingsFragment instance) {
        instance.viewModelFactory = createViewModelFactory();
        return instance;
      }
    }

    public final class SlideSettingsFragmentComponentBuilderImpl implements SlideSettingsFragmentComponent.Builder {
      @Override
      public SlideSettingsFragmentComponent create(SlideSettingsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SlideSettingsFragmentComponentImpl(instance);
      }
    }
  }

  public final class IntroActivityComponentBuilderImpl implements IntroActivityComponent.Builder {
    @Override
    public IntroActivityComponent create(IntroActivity instance) {
      Preconditions.checkNotNull(instance);
      return new IntroActivityComponentImpl(instance);
    }
  }

  public final class FaqActivityComponentImpl implements FaqActivityComponent {
    public FaqActivityComponentImpl(FaqActivity instance) {
    }

    @Override
    public void inject(FaqActivity instance) {
      injectMembers(instance);
    }

    /**
     * Faq and About activities also get the memoized analytics tracker written into a public
     * analyticsHelper field.
     */
    public final FaqActivity injectMembers(FaqActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      instance.analyticsHelper = analyticsTrackerProvider.get();
      return instance;
    }
  }

  public final class FaqActivityComponentBuilderImpl implements FaqActivityComponent.Builder {
    @Override
    public FaqActivityComponent create(FaqActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FaqActivityComponentImpl(instance);
    }
  }

  public final class AboutActivityComponentImpl implements AboutActivityComponent {
    public AboutActivityComponentImpl(AboutActivity instance) {
    }

    @Override
    public void inject(AboutActivity instance) {
      injectMembers(instance);
    }

    public final AboutActivity injectMembers(AboutActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      instance.analyticsHelper = analyticsTrackerProvider.get();
      return instance;
    }
  }

  public final class AboutActivityComponentBuilderImpl implements AboutActivityComponent.Builder {
    @Override
    public AboutActivityComponent create(AboutActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AboutActivityComponentImpl(instance);
    }
  }

  /**
   * Owns builder providers for the lesson-creation and word-creation fragments and builds its own
   * injector map with those two keys added.
   */
  public final class LessonCreationActivityComponentImpl implements LessonCreationActivityComponent {
    public Provider<LessonCreationFragmentComponent.Builder> lessonCreationFragmentComponentBuilderProvider;

    public Provider<WordCreationFragmentComponent.Builder> wordCreationFragmentComponentBuilderProvider;

    public LessonCreationActivityComponentImpl(LessonCreationActivity instance) {
      initialize(instance);
    }

    public final DispatchingAndroidInjector<Object> createAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    /**
     * Same app-level entries minus StatisticsFragment, plus LessonCreationFragment and
     * WordCreationFragment; each key may appear once or the map build throws.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      builder.put(MainActivity.class, mainActivityComponentBuilderProvider);
      builder.put(SplashActivity.class, splashActivityComponentBuilderProvider);
      builder.put(ProfileFragment.class, profileFragmentComponentBuilderProvider);
      builder.put(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
      builder.put(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
      builder.put(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
      builder.put(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
      builder.put(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
      builder.put(ReviewActivity.class, reviewActivityComponentBuilderProvider);
      builder.put(LearnActivity.class, learnActivityComponentBuilderProvider);
      builder.put(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
      builder.put(AboutActivity.class, aboutActivityComponentBuilderProvider);
      builder.put(FaqActivity.class, faqActivityComponentBuilderProvider);
      builder.put(IntroActivity.class, introActivityComponentBuilderProvider);
      builder.put(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
      builder.put(SettingsActivity.class, settingsActivityComponentBuilderProvider);
      builder.put(SearchActivity.class, searchActivityComponentBuilderProvider);
      builder.put(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
      builder.put(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
      builder.put(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
      builder.put(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
      builder.put(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
      builder.put(SyncWorker.class, syncWorkerComponentBuilderProvider);
      builder.put(LessonCreationFragment.class, lessonCreationFragmentComponentBuilderProvider);
      builder.put(WordCreationFragment.class, wordCreationFragmentComponentBuilderProvider);
      return builder.build();
    }

    public final void initialize(LessonCreationActivity instance) {
      this.lessonCreationFragmentComponentBuilderProvider = new Provider<LessonCreationFragmentComponent.Builder>() {
        @Override
        public LessonCreationFragmentComponent.Builder get() {
          return new LessonCreationFragmentComponentBuilderImpl();
        }
      };
      this.wordCreationFragmentComponentBuilderProvider = new Provider<WordCreationFragmentComponent.Builder>() {
        @Override
        public WordCreationFragmentComponent.Builder get() {
          return new WordCreationFragmentComponentBuilderImpl();
        }
      };
    }

    @Override
    public void inject(LessonCreationActivity instance) {
      injectMembers(instance);
    }

    /**
     * LessonCreationActivity receives a new factory and this component's own injector, not the
     * app-level one.
     */
    public final LessonCreationActivity injectMembers(LessonCreationActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, createAndroidInjector());
      return instance;
    }

    public final class WordCreationFragmentComponentImpl implements WordCreationFragmentComponent {
      public WordCreationFragmentComponentImpl(WordCreationFragment instance) {
      }

      @Override
      public void inject(WordCreationFragment instance) {
        injectMembers(instance);
      }

      /**
       * Receives only a new ViewModel factory; the same holds for LessonCreationFragment below.
       */
      public final WordCreationFragment injectMembers(WordCreationFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
      }
    }

    public final class WordCreationFragmentComponentBuilderImpl implements WordCreationFragmentComponent.Builder {
      @Override
      public WordCreationFragmentComponent create(WordCreationFragment instance) {
        Preconditions.checkNotNull(instance);
        return new WordCreationFragmentComponentImpl(instance);
      }
    }

    public final class LessonCreationFragmentComponentImpl implements LessonCreationFragmentComponent {
      public LessonCreationFragmentComponentImpl(LessonCreationFragment instance) {
      }

      @Override
      public void inject(LessonCreationFragment instance) {
        injectMembers(instance);
      }

      public final LessonCreationFragment injectMembers(LessonCreationFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
      }
    }

    public final class LessonCreationFragmentComponentBuilderImpl implements LessonCreationFragmentComponent.Builder {
      @Override
      public LessonCreationFragmentComponent create(LessonCreationFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LessonCreationFragmentComponentImpl(instance);
      }
    }
  }

  public final class LessonCreationActivityComponentBuilderImpl implements LessonCreationActivityComponent.Builder {
    @Override
    public LessonCreationActivityComponent create(LessonCreationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LessonCreationActivityComponentImpl(instance);
    }
  }

  /**
   * Owns builder providers for the six training fragments. ReviewActivityComponentImpl and
   * TrainDetailsActivityComponentImpl declare the same six providers and matching fragment
   * components, so a change made in one copy does not reach the other two.
   */
  public final class LearnActivityComponentImpl implements LearnActivityComponent {
    public Provider<BrainStormingFragmentComponent.Builder> brainStormingFragmentComponentBuilderProvider;

    public Provider<CardLessonDetailsFragmentComponent.Builder> cardLessonDetailsFragmentComponentBuilderProvider;

    public Provider<LessonDetailsFragmentComponent.Builder> lessonDetailsFragmentComponentBuilderProvider;

    public Provider<CardReviewDetailsFragmentComponent.Builder> cardReviewDetailsFragmentComponentBuilderProvider;

    public Provider<LessonDetails2FragmentComponent.Builder> lessonDetails2FragmentComponentBuilderProvider;

    public Provider<LessonFinishedFragmentComponent.Builder> lessonFinishedFragmentComponentBuilderProvider;

    public LearnActivityComponentImpl(LearnActivity instance) {
      initialize(instance);
    }

    public final DispatchingAndroidInjector<Object> createAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    /**
     * Same app-level entries minus StatisticsFragment, plus the six training fragments; each key
     * may appear once or the map build throws.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      builder.put(MainActivity.class, mainActivityComponentBuilderProvider);
      builder.put(SplashActivity.class, splashActivityComponentBuilderProvider);
      builder.put(ProfileFragment.class, profileFragmentComponentBuilderProvider);
      builder.put(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
      builder.put(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
      builder.put(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
      builder.put(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
      builder.put(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
      builder.put(ReviewActivity.class, reviewActivityComponentBuilderProvider);
      builder.put(LearnActivity.class, learnActivityComponentBuilderProvider);
      builder.put(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
      builder.put(AboutActivity.class, aboutActivityComponentBuilderProvider);
      builder.put(FaqActivity.class, faqActivityComponentBuilderProvider);
      builder.put(IntroActivity.class, introActivityComponentBuilderProvider);
      builder.put(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
      builder.put(SettingsActivity.class, settingsActivityComponentBuilderProvider);
      builder.put(SearchActivity.class, searchActivityComponentBuilderProvider);
      builder.put(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
      builder.put(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
      builder.put(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
      builder.put(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
      builder.put(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
      builder.put(SyncWorker.class, syncWorkerComponentBuilderProvider);
      builder.put(BrainStormingFragment.class, brainStormingFragmentComponentBuilderProvider);
      builder.put(CardLessonDetailsFragment.class, cardLessonDetailsFragmentComponentBuilderProvider);
      builder.put(LessonDetailsFragment.class, lessonDetailsFragmentComponentBuilderProvider);
      builder.put(CardReviewFragment.class, cardReviewDetailsFragmentComponentBuilderProvider);
      builder.put(LessonDetailsFragment2.class, lessonDetails2FragmentComponentBuilderProvider);
      builder.put(LessonFinishedFragment.class, lessonFinishedFragmentComponentBuilderProvider);
      return builder.build();
    }

    /**
     * Every provider returns a builder bound to this LearnActivity component; the map built
     * afterwards needs all six to be non-null.
     */
    public final void initialize(LearnActivity instance) {
      this.brainStormingFragmentComponentBuilderProvider = new Provider<BrainStormingFragmentComponent.Builder>() {
        @Override
        public BrainStormingFragmentComponent.Builder get() {
          return new BrainStormingFragmentComponentBuilderImpl();
        }
      };
      this.cardLessonDetailsFragmentComponentBuilderProvider = new Provider<CardLessonDetailsFragmentComponent.Builder>() {
        @Override
        public CardLessonDetailsFragmentComponent.Builder get() {
          return new CardLessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetailsFragmentComponentBuilderProvider = new Provider<LessonDetailsFragmentComponent.Builder>() {
        @Override
        public LessonDetailsFragmentComponent.Builder get() {
          return new LessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.cardReviewDetailsFragmentComponentBuilderProvider = new Provider<CardReviewDetailsFragmentComponent.Builder>() {
        @Override
        public CardReviewDetailsFragmentComponent.Builder get() {
          return new CardReviewDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetails2FragmentComponentBuilderProvider = new Provider<LessonDetails2FragmentComponent.Builder>() {
        @Override
        public LessonDetails2FragmentComponent.Builder get() {
          return new LessonDetails2FragmentComponentBuilderImpl();
        }
      };
      this.lessonFinishedFragmentComponentBuilderProvider = new Provider<LessonFinishedFragmentComponent.Builder>() {
        @Override
        public LessonFinishedFragmentComponent.Builder get() {
          return new LessonFinishedFragmentComponentBuilderImpl();
        }
      };
    }

    @Override
    public void inject(LearnActivity instance) {
      injectMembers(instance);
    }

    /**
     * LearnActivity receives a new factory and this component's own injector.
     */
    public final LearnActivity injectMembers(LearnActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, createAndroidInjector());
      return instance;
    }

    public final class LessonFinishedFragmentComponentImpl implements LessonFinishedFragmentComponent {
      public LessonFinishedFragmentComponentImpl(LessonFinishedFragment instance) {
      }

      @Override
      public void inject(LessonFinishedFragment instance) {
        injectMembers(instance);
      }

      /**
       * The finished-lesson fragment needs only the ViewModel factory; LessonFinishViewModel from
       * it carries the preferences and repositories.
       */
      public final LessonFinishedFragment injectMembers(LessonFinishedFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
      }
    }

    public final class LessonFinishedFragmentComponentBuilderImpl implements LessonFinishedFragmentComponent.Builder {
      @Override
      public LessonFinishedFragmentComponent create(LessonFinishedFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LessonFinishedFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetails2FragmentComponentImpl implements LessonDetails2FragmentComponent {
      public LessonDetails2FragmentComponentImpl(LessonDetailsFragment2 instance) {
      }

      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(LessonDetailsFragment2 instance) {
        injectMembers(instance);
      }

      /**
       * Only the factory and a new WordSpeaker are set here; no translate helper is passed.
       */
      public final LessonDetailsFragment2 injectMembers(LessonDetailsFragment2 instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        // DrawableTargetUtils.setTarget receives a new WordSpeaker built from the context and the
        // auto-speech preference.
        DrawableTargetUtils.setTarget(instance, createWordSpeaker());
        return instance;
      }
    }

    public final class LessonDetails2FragmentComponentBuilderImpl implements LessonDetails2FragmentComponent.Builder {
      @Override
      public LessonDetails2FragmentComponent create(LessonDetailsFragment2 instance) {
        Preconditions.checkNotNull(instance);
        return new LessonDetails2FragmentComponentImpl(instance);
      }
    }

    public final class CardReviewDetailsFragmentComponentImpl implements CardReviewDetailsFragmentComponent {
      public CardReviewDetailsFragmentComponentImpl(CardReviewFragment instance) {
      }

      /**
       * Each call wraps the value of a new Locale over the memoized user-locale preference in a
       * new TranslateHelper.
       */
      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      /**
       * A new WordSpeaker per injection, sharing the context and the auto-speech preference with
       * every other speaker.
       */
      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(CardReviewFragment instance) {
        injectMembers(instance);
      }

      /**
       * Card review gets its speaker, translate helper and the two autoplay settings through
       * KeyframeSetters; the trainings get theirs through RoutineFieldSetters.
       */
      public final CardReviewFragment injectMembers(CardReviewFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        KeyframeSetters.setTextToSpeech(instance, createWordSpeaker());
        // The auto-speech preference object goes in both inside the WordSpeaker and on its own, so
        // both read the same stored value.
        KeyframeSetters.setAutoSpeechPref(instance, booleanPreferenceProvider12.get());
        KeyframeSetters.setAutoPlayCardsInterval(instance, longPreferenceProvider4.get());
        KeyframeSetters.setTranslateHelper(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardReviewDetailsFragmentComponentBuilderImpl implements CardReviewDetailsFragmentComponent.Builder {
      @Override
      public CardReviewDetailsFragmentComponent create(CardReviewFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CardReviewDetailsFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetailsFragmentComponentImpl implements LessonDetailsFragmentComponent {
      public LessonDetailsFragmentComponentImpl(LessonDetailsFragment instance) {
      }

      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(LessonDetailsFragment instance) {
        injectMembers(instance);
      }

      /**
       * RoutineFieldSetters.setLocale receives a new WordSpeaker and setDescriptor a new
       * TranslateHelper, after the factory.
       */
      public final LessonDetailsFragment injectMembers(LessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        RoutineFieldSetters.setLocale(instance, createWordSpeaker());
        RoutineFieldSetters.setDescriptor(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class LessonDetailsFragmentComponentBuilderImpl implements LessonDetailsFragmentComponent.Builder {
      @Override
      public LessonDetailsFragmentComponent create(LessonDetailsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LessonDetailsFragmentComponentImpl(instance);
      }
    }

    public final class CardLessonDetailsFragmentComponentImpl implements CardLessonDetailsFragmentComponent {
      public CardLessonDetailsFragmentComponentImpl(CardLessonDetailsFragment instance) {
      }

      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(CardLessonDetailsFragment instance) {
        injectMembers(instance);
      }

      /**
       * Same three steps as LessonDetailsFragment: factory, new WordSpeaker, new TranslateHelper.
       */
      public final CardLessonDetailsFragment injectMembers(CardLessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        RoutineFieldSetters.setLocale(instance, createWordSpeaker());
        RoutineFieldSetters.setDescriptor(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardLessonDetailsFragmentComponentBuilderImpl implements CardLessonDetailsFragmentComponent.Builder {
      @Override
      public CardLessonDetailsFragmentComponent create(CardLessonDetailsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CardLessonDetailsFragmentComponentImpl(instance);
      }
    }

    public final class BrainStormingFragmentComponentImpl implements BrainStormingFragmentComponent {
      public BrainStormingFragmentComponentImpl(BrainStormingFragment instance) {
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(BrainStormingFragment instance) {
        injectMembers(instance);
      }

      /**
       * The brainstorming fragment gets a factory and a new WordSpeaker but no translate helper.
       */
      public final BrainStormingFragment injectMembers(BrainStormingFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        BrainStormingFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        return instance;
      }
    }

    public final class BrainStormingFragmentComponentBuilderImpl implements BrainStormingFragmentComponent.Builder {
      @Override
      public BrainStormingFragmentComponent create(BrainStormingFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BrainStormingFragmentComponentImpl(instance);
      }
    }
  }

  public final class LearnActivityComponentBuilderImpl implements LearnActivityComponent.Builder {
    @Override
    public LearnActivityComponent create(LearnActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LearnActivityComponentImpl(instance);
    }
  }

  /**
   * ReviewActivity hosts the same six fragment classes as LearnActivity with its own copies of the
   * fragment components; the activity receives a factory and this component's injector.
   */
  public final class ReviewActivityComponentImpl implements ReviewActivityComponent {
    public Provider<BrainStormingFragmentComponent.Builder> brainStormingFragmentComponentBuilderProvider;

    public Provider<CardLessonDetailsFragmentComponent.Builder> cardLessonDetailsFragmentComponentBuilderProvider;

    public Provider<LessonDetailsFragmentComponent.Builder> lessonDetailsFragmentComponentBuilderProvider;

    public Provider<CardReviewDetailsFragmentComponent.Builder> cardReviewDetailsFragmentComponentBuilderProvider;

    public Provider<LessonDetails2FragmentComponent.Builder> lessonDetails2FragmentComponentBuilderProvider;

    public Provider<LessonFinishedFragmentComponent.Builder> lessonFinishedFragmentComponentBuilderProvider;

    public ReviewActivityComponentImpl(ReviewActivity instance) {
      initialize(instance);
    }

    public final DispatchingAndroidInjector<Object> createAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    /**
     * Same entries as the Learn map; because the values are this component's own fields, fragments
     * looked up through it get Review-bound builders.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      builder.put(MainActivity.class, mainActivityComponentBuilderProvider);
      builder.put(SplashActivity.class, splashActivityComponentBuilderProvider);
      builder.put(ProfileFragment.class, profileFragmentComponentBuilderProvider);
      builder.put(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
      builder.put(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
      builder.put(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
      builder.put(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
      builder.put(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
      builder.put(ReviewActivity.class, reviewActivityComponentBuilderProvider);
      builder.put(LearnActivity.class, learnActivityComponentBuilderProvider);
      builder.put(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
      builder.put(AboutActivity.class, aboutActivityComponentBuilderProvider);
      builder.put(FaqActivity.class, faqActivityComponentBuilderProvider);
      builder.put(IntroActivity.class, introActivityComponentBuilderProvider);
      builder.put(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
      builder.put(SettingsActivity.class, settingsActivityComponentBuilderProvider);
      builder.put(SearchActivity.class, searchActivityComponentBuilderProvider);
      builder.put(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
      builder.put(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
      builder.put(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
      builder.put(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
      builder.put(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
      builder.put(SyncWorker.class, syncWorkerComponentBuilderProvider);
      builder.put(BrainStormingFragment.class, brainStormingFragmentComponentBuilderProvider);
      builder.put(CardLessonDetailsFragment.class, cardLessonDetailsFragmentComponentBuilderProvider);
      builder.put(LessonDetailsFragment.class, lessonDetailsFragmentComponentBuilderProvider);
      builder.put(CardReviewFragment.class, cardReviewDetailsFragmentComponentBuilderProvider);
      builder.put(LessonDetailsFragment2.class, lessonDetails2FragmentComponentBuilderProvider);
      builder.put(LessonFinishedFragment.class, lessonFinishedFragmentComponentBuilderProvider);
      return builder.build();
    }

    /**
     * Builders returned here are inner classes of this Review component, separate types from the
     * Learn ones with identical bodies.
     */
    public final void initialize(ReviewActivity instance) {
      this.brainStormingFragmentComponentBuilderProvider = new Provider<BrainStormingFragmentComponent.Builder>() {
        @Override
        public BrainStormingFragmentComponent.Builder get() {
          return new BrainStormingFragmentComponentBuilderImpl();
        }
      };
      this.cardLessonDetailsFragmentComponentBuilderProvider = new Provider<CardLessonDetailsFragmentComponent.Builder>() {
        @Override
        public CardLessonDetailsFragmentComponent.Builder get() {
          return new CardLessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetailsFragmentComponentBuilderProvider = new Provider<LessonDetailsFragmentComponent.Builder>() {
        @Override
        public LessonDetailsFragmentComponent.Builder get() {
          return new LessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.cardReviewDetailsFragmentComponentBuilderProvider = new Provider<CardReviewDetailsFragmentComponent.Builder>() {
        @Override
        public CardReviewDetailsFragmentComponent.Builder get() {
          return new CardReviewDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetails2FragmentComponentBuilderProvider = new Provider<LessonDetails2FragmentComponent.Builder>() {
        @Override
        public LessonDetails2FragmentComponent.Builder get() {
          return new LessonDetails2FragmentComponentBuilderImpl();
        }
      };
      this.lessonFinishedFragmentComponentBuilderProvider = new Provider<LessonFinishedFragmentComponent.Builder>() {
        @Override
        public LessonFinishedFragmentComponent.Builder get() {
          return new LessonFinishedFragmentComponentBuilderImpl();
        }
      };
    }

    @Override
    public void inject(ReviewActivity instance) {
      injectMembers(instance);
    }

    /**
     * ReviewActivity receives a new factory and this component's own injector.
     */
    public final ReviewActivity injectMembers(ReviewActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, createAndroidInjector());
      return instance;
    }

    public final class LessonFinishedFragmentComponentImpl implements LessonFinishedFragmentComponent {
      public LessonFinishedFragmentComponentImpl(LessonFinishedFragment instance) {
      }

      @Override
      public void inject(LessonFinishedFragment instance) {
        injectMembers(instance);
      }

      public final LessonFinishedFragment injectMembers(LessonFinishedFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
      }
    }

    public final class LessonFinishedFragmentComponentBuilderImpl implements LessonFinishedFragmentComponent.Builder {
      @Override
      public LessonFinishedFragmentComponent create(LessonFinishedFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LessonFinishedFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetails2FragmentComponentImpl implements LessonDetails2FragmentComponent {
      public LessonDetails2FragmentComponentImpl(LessonDetailsFragment2 instance) {
      }

      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(LessonDetailsFragment2 instance) {
        injectMembers(instance);
      }

      /**
       * Factory plus a new WordSpeaker, as in the Learn copy.
       */
      public final LessonDetailsFragment2 injectMembers(LessonDetailsFragment2 instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        DrawableTargetUtils.setTarget(instance, createWordSpeaker());
        return instance;
      }
    }

    public final class LessonDetails2FragmentComponentBuilderImpl implements LessonDetails2FragmentComponent.Builder {
      @Override
      public LessonDetails2FragmentComponent create(LessonDetailsFragment2 instance) {
        Preconditions.checkNotNull(instance);
        return new LessonDetails2FragmentComponentImpl(instance);
      }
    }

    public final class CardReviewDetailsFragmentComponentImpl implements CardReviewDetailsFragmentComponent {
      public CardReviewDetailsFragmentComponentImpl(CardReviewFragment instance) {
      }

      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(CardReviewFragment instance) {
        injectMembers(instance);
      }

      /**
       * Factory, new speaker, the auto-speech preference, the autoplay interval and a new
       * translate helper, in the same order as the Learn copy.
       */
      public final CardReviewFragment injectMembers(CardReviewFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        KeyframeSetters.setTextToSpeech(instance, createWordSpeaker());
        KeyframeSetters.setAutoSpeechPref(instance, booleanPreferenceProvider12.get());
        KeyframeSetters.setAutoPlayCardsInterval(instance, longPreferenceProvider4.get());
        KeyframeSetters.setTranslateHelper(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardReviewDetailsFragmentComponentBuilderImpl implements CardReviewDetailsFragmentComponent.Builder {
      @Override
      public CardReviewDetailsFragmentComponent create(CardReviewFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CardReviewDetailsFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetailsFragmentComponentImpl implements LessonDetailsFragmentComponent {
      public LessonDetailsFragmentComponentImpl(LessonDetailsFragment instance) {
      }

      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(LessonDetailsFragment instance) {
        injectMembers(instance);
      }

      /**
       * Factory, a new WordSpeaker through setLocale and a new TranslateHelper through
       * setDescriptor.
       */
      public final LessonDetailsFragment injectMembers(LessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        RoutineFieldSetters.setLocale(instance, createWordSpeaker());
        RoutineFieldSetters.setDescriptor(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class LessonDetailsFragmentComponentBuilderImpl implements LessonDetailsFragmentComponent.Builder {
      @Override
      public LessonDetailsFragmentComponent create(LessonDetailsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LessonDetailsFragmentComponentImpl(instance);
      }
    }

    public final class CardLessonDetailsFragmentComponentImpl implements CardLessonDetailsFragmentComponent {
      public CardLessonDetailsFragmentComponentImpl(CardLessonDetailsFragment instance) {
      }

      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(CardLessonDetailsFragment instance) {
        injectMembers(instance);
      }

      /**
       * Same injection as the LessonDetailsFragment copy above it.
       */
      public final CardLessonDetailsFragment injectMembers(CardLessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        RoutineFieldSetters.setLocale(instance, createWordSpeaker());
        RoutineFieldSetters.setDescriptor(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardLessonDetailsFragmentComponentBuilderImpl implements CardLessonDetailsFragmentComponent.Builder {
      @Override
      public CardLessonDetailsFragmentComponent create(CardLessonDetailsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CardLessonDetailsFragmentComponentImpl(instance);
      }
    }

    public final class BrainStormingFragmentComponentImpl implements BrainStormingFragmentComponent {
      public BrainStormingFragmentComponentImpl(BrainStormingFragment instance) {
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(BrainStormingFragment instance) {
        injectMembers(instance);
      }

      /**
       * Factory and a new WordSpeaker only.
       */
      public final BrainStormingFragment injectMembers(BrainStormingFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        BrainStormingFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        return instance;
      }
    }

    public final class BrainStormingFragmentComponentBuilderImpl implements BrainStormingFragmentComponent.Builder {
      @Override
      public BrainStormingFragmentComponent create(BrainStormingFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BrainStormingFragmentComponentImpl(instance);
      }
    }
  }

  public final class ReviewActivityComponentBuilderImpl implements ReviewActivityComponent.Builder {
    @Override
    public ReviewActivityComponent create(ReviewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReviewActivityComponentImpl(instance);
    }
  }

  /**
   * Plain activity: a new factory and the app-level injector.
   */
  public final class CategoryDetailsActivityComponentImpl implements CategoryDetailsActivityComponent {
    public CategoryDetailsActivityComponentImpl(CategoryDetailsActivity instance) {
    }

    @Override
    public void inject(CategoryDetailsActivity instance) {
      injectMembers(instance);
    }

    public final CategoryDetailsActivity injectMembers(CategoryDetailsActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }
  }

  public final class CategoryDetailsActivityComponentBuilderImpl implements CategoryDetailsActivityComponent.Builder {
    @Override
    public CategoryDetailsActivityComponent create(CategoryDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CategoryDetailsActivityComponentImpl(instance);
    }
  }

  /**
   * TrainDetailsActivity hosts the same six fragment classes as LearnActivity and ReviewActivity,
   * with a third copy of their components bound to this activity component.
   */
  public final class TrainDetailsActivityComponentImpl implements TrainDetailsActivityComponent {
    public Provider<BrainStormingFragmentComponent.Builder> brainStormingFragmentComponentBuilderProvider;

    public Provider<CardLessonDetailsFragmentComponent.Builder> cardLessonDetailsFragmentComponentBuilderProvider;

    public Provider<LessonDetailsFragmentComponent.Builder> lessonDetailsFragmentComponentBuilderProvider;

    public Provider<CardReviewDetailsFragmentComponent.Builder> cardReviewDetailsFragmentComponentBuilderProvider;

    public Provider<LessonDetails2FragmentComponent.Builder> lessonDetails2FragmentComponentBuilderProvider;

    public Provider<LessonFinishedFragmentComponent.Builder> lessonFinishedFragmentComponentBuilderProvider;

    public TrainDetailsActivityComponentImpl(TrainDetailsActivity instance) {
      initialize(instance);
    }

    public final DispatchingAndroidInjector<Object> createAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    /**
     * Same entries as the Learn and Review maps, with values taken from this component's fields.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      builder.put(MainActivity.class, mainActivityComponentBuilderProvider);
      builder.put(SplashActivity.class, splashActivityComponentBuilderProvider);
      builder.put(ProfileFragment.class, profileFragmentComponentBuilderProvider);
      builder.put(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
      builder.put(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
      builder.put(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
      builder.put(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
      builder.put(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
      builder.put(ReviewActivity.class, reviewActivityComponentBuilderProvider);
      builder.put(LearnActivity.class, learnActivityComponentBuilderProvider);
      builder.put(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
      builder.put(AboutActivity.class, aboutActivityComponentBuilderProvider);
      builder.put(FaqActivity.class, faqActivityComponentBuilderProvider);
      builder.put(IntroActivity.class, introActivityComponentBuilderProvider);
      builder.put(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
      builder.put(SettingsActivity.class, settingsActivityComponentBuilderProvider);
      builder.put(SearchActivity.class, searchActivityComponentBuilderProvider);
      builder.put(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
      builder.put(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
      builder.put(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
      builder.put(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
      builder.put(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
      builder.put(SyncWorker.class, syncWorkerComponentBuilderProvider);
      builder.put(BrainStormingFragment.class, brainStormingFragmentComponentBuilderProvider);
      builder.put(CardLessonDetailsFragment.class, cardLessonDetailsFragmentComponentBuilderProvider);
      builder.put(LessonDetailsFragment.class, lessonDetailsFragmentComponentBuilderProvider);
      builder.put(CardReviewFragment.class, cardReviewDetailsFragmentComponentBuilderProvider);
      builder.put(LessonDetailsFragment2.class, lessonDetails2FragmentComponentBuilderProvider);
      builder.put(LessonFinishedFragment.class, lessonFinishedFragmentComponentBuilderProvider);
      return builder.build();
    }

    /**
     * Builders returned here are inner classes of this TrainDetails component.
     */
    public final void initialize(TrainDetailsActivity instance) {
      this.brainStormingFragmentComponentBuilderProvider = new Provider<BrainStormingFragmentComponent.Builder>() {
        @Override
        public BrainStormingFragmentComponent.Builder get() {
          return new BrainStormingFragmentComponentBuilderImpl();
        }
      };
      this.cardLessonDetailsFragmentComponentBuilderProvider = new Provider<CardLessonDetailsFragmentComponent.Builder>() {
        @Override
        public CardLessonDetailsFragmentComponent.Builder get() {
          return new CardLessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetailsFragmentComponentBuilderProvider = new Provider<LessonDetailsFragmentComponent.Builder>() {
        @Override
        public LessonDetailsFragmentComponent.Builder get() {
          return new LessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.cardReviewDetailsFragmentComponentBuilderProvider = new Provider<CardReviewDetailsFragmentComponent.Builder>() {
        @Override
        public CardReviewDetailsFragmentComponent.Builder get() {
          return new CardReviewDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetails2FragmentComponentBuilderProvider = new Provider<LessonDetails2FragmentComponent.Builder>() {
        @Override
        public LessonDetails2FragmentComponent.Builder get() {
          return new LessonDetails2FragmentComponentBuilderImpl();
        }
      };
      this.lessonFinishedFragmentComponentBuilderProvider = new Provider<LessonFinishedFragmentComponent.Builder>() {
        @Override
        public LessonFinishedFragmentComponent.Builder get() {
          return new LessonFinishedFragmentComponentBuilderImpl();
        }
      };
    }

    @Override
    public void inject(TrainDetailsActivity instance) {
      injectMembers(instance);
    }

    /**
     * TrainDetailsActivity receives a new factory and this component's own injector.
     */
    public final TrainDetailsActivity injectMembers(TrainDetailsActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, createAndroidInjector());
      return instance;
    }

    public final class LessonFinishedFragmentComponentImpl implements LessonFinishedFragmentComponent {
      public LessonFinishedFragmentComponentImpl(LessonFinishedFragment instance) {
      }

      @Override
      public void inject(LessonFinishedFragment instance) {
        injectMembers(instance);
      }

      public final LessonFinishedFragment injectMembers(LessonFinishedFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
      }
    }

    public final class LessonFinishedFragmentComponentBuilderImpl implements LessonFinishedFragmentComponent.Builder {
      @Override
      public LessonFinishedFragmentComponent create(LessonFinishedFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LessonFinishedFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetails2FragmentComponentImpl implements LessonDetails2FragmentComponent {
      public LessonDetails2FragmentComponentImpl(LessonDetailsFragment2 instance) {
      }

      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(LessonDetailsFragment2 instance) {
        injectMembers(instance);
      }

      /**
       * Factory plus a new WordSpeaker, as in the other two copies.
       */
      public final LessonDetailsFragment2 injectMembers(LessonDetailsFragment2 instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        DrawableTargetUtils.setTarget(instance, createWordSpeaker());
        return instance;
      }
    }

    public final class LessonDetails2FragmentComponentBuilderImpl implements LessonDetails2FragmentComponent.Builder {
      @Override
      public LessonDetails2FragmentComponent create(LessonDetailsFragment2 instance) {
        Preconditions.checkNotNull(instance);
        return new LessonDetails2FragmentComponentImpl(instance);
      }
    }

    public final class CardReviewDetailsFragmentComponentImpl implements CardReviewDetailsFragmentComponent {
      public CardReviewDetailsFragmentComponentImpl(CardReviewFragment instance) {
      }

      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(CardReviewFragment instance) {
        injectMembers(instance);
      }

      /**
       * Same five steps as the other CardReviewFragment copies, including the shared autoplay
       * interval preference.
       */
      public final CardReviewFragment injectMembers(CardReviewFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        KeyframeSetters.setTextToSpeech(instance, createWordSpeaker());
        KeyframeSetters.setAutoSpeechPref(instance, booleanPreferenceProvider12.get());
        KeyframeSetters.setAutoPlayCardsInterval(instance, longPreferenceProvider4.get());
        KeyframeSetters.setTranslateHelper(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardReviewDetailsFragmentComponentBuilderImpl implements CardReviewDetailsFragmentComponent.Builder {
      @Override
      public CardReviewDetailsFragmentComponent create(CardReviewFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CardReviewDetailsFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetailsFragmentComponentImpl implements LessonDetailsFragmentComponent {
      public LessonDetailsFragmentComponentImpl(LessonDetailsFragment instance) {
      }

      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(LessonDetailsFragment instance) {
        injectMembers(instance);
      }

      /**
       * Factory, a new WordSpeaker through setLocale and a new TranslateHelper through
       * setDescriptor.
       */
      public final LessonDetailsFragment injectMembers(LessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        RoutineFieldSetters.setLocale(instance, createWordSpeaker());
        RoutineFieldSetters.setDescriptor(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class LessonDetailsFragmentComponentBuilderImpl implements LessonDetailsFragmentComponent.Builder {
      @Override
      public LessonDetailsFragmentComponent create(LessonDetailsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LessonDetailsFragmentComponentImpl(instance);
      }
    }

    public final class CardLessonDetailsFragmentComponentImpl implements CardLessonDetailsFragmentComponent {
      public CardLessonDetailsFragmentComponentImpl(CardLessonDetailsFragment instance) {
      }

      public final TranslateHelper createTranslationResolver() {
        return new TranslateHelper(createLocale().getValue());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(CardLessonDetailsFragment instance) {
        injectMembers(instance);
      }

      /**
       * Same injection as the LessonDetailsFragment copy above it.
       */
      public final CardLessonDetailsFragment injectMembers(CardLessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        RoutineFieldSetters.setLocale(instance, createWordSpeaker());
        RoutineFieldSetters.setDescriptor(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardLessonDetailsFragmentComponentBuilderImpl implements CardLessonDetailsFragmentComponent.Builder {
      @Override
      public CardLessonDetailsFragmentComponent create(CardLessonDetailsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CardLessonDetailsFragmentComponentImpl(instance);
      }
    }

    public final class BrainStormingFragmentComponentImpl implements BrainStormingFragmentComponent {
      public BrainStormingFragmentComponentImpl(BrainStormingFragment instance) {
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void inject(BrainStormingFragment instance) {
        injectMembers(instance);
      }

      /**
       * Factory and a new WordSpeaker only.
       */
      public final BrainStormingFragment injectMembers(BrainStormingFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        BrainStormingFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        return instance;
      }
    }

    public final class BrainStormingFragmentComponentBuilderImpl implements BrainStormingFragmentComponent.Builder {
      @Override
      public BrainStormingFragmentComponent create(BrainStormingFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BrainStormingFragmentComponentImpl(instance);
      }
    }
  }

  public final class TrainDetailsActivityComponentBuilderImpl implements TrainDetailsActivityComponent.Builder {
    @Override
    public TrainDetailsActivityComponent create(TrainDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TrainDetailsActivityComponentImpl(instance);
    }
  }

  /**
   * The dashboard, my-words, catalog and profile fragments are registered at app level and each
   * receives only a new ViewModel factory through FragmentInjector.
   */
  public final class DashboardFragmentComponentImpl implements DashboardFragmentComponent {
    public DashboardFragmentComponentImpl(DashboardFragment instance) {
    }

    @Override
    public void inject(DashboardFragment instance) {
      injectMembers(instance);
    }

    public final DashboardFragment injectMembers(DashboardFragment instance) {
      FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }

  public final class DashboardFragmentComponentBuilderImpl implements DashboardFragmentComponent.Builder {
    @Override
    public DashboardFragmentComponent create(DashboardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DashboardFragmentComponentImpl(instance);
    }
  }

  public final class MyWordsFragmentComponentImpl implements MyWordsFragmentComponent {
    public MyWordsFragmentComponentImpl(MyWordsFragment instance) {
    }

    @Override
    public void inject(MyWordsFragment instance) {
      injectMembers(instance);
    }

    public final MyWordsFragment injectMembers(MyWordsFragment instance) {
      FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }

  public final class MyWordsFragmentComponentBuilderImpl implements MyWordsFragmentComponent.Builder {
    @Override
    public MyWordsFragmentComponent create(MyWordsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MyWordsFragmentComponentImpl(instance);
    }
  }

  public final class CatalogFragmentComponentImpl implements CatalogFragmentComponent {
    public CatalogFragmentComponentImpl(CatalogFragment instance) {
    }

    @Override
    public void inject(CatalogFragment instance) {
      injectMembers(instance);
    }

    public final CatalogFragment injectMembers(CatalogFragment instance) {
      FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }

  public final class CatalogFragmentComponentBuilderImpl implements CatalogFragmentComponent.Builder {
    @Override
    public CatalogFragmentComponent create(CatalogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CatalogFragmentComponentImpl(instance);
    }
  }

  public final class ProfileFragmentComponentImpl implements ProfileFragmentComponent {
    public ProfileFragmentComponentImpl(ProfileFragment instance) {
    }

    @Override
    public void inject(ProfileFragment instance) {
      injectMembers(instance);
    }

    public final ProfileFragment injectMembers(ProfileFragment instance) {
      FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }

  public final class ProfileFragmentComponentBuilderImpl implements ProfileFragmentComponent.Builder {
    @Override
    public ProfileFragmentComponent create(ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileFragmentComponentImpl(instance);
    }
  }

  /**
   * SplashActivity gets, after the factory and the app-level injector, the first-loading
   * preference, the shared notification scheduler and a new AlarmBootReceiverHelper from
   * createChannelHelper.
   */
  public final class SplashActivityComponentImpl implements SplashActivityComponent {
    public SplashActivityComponentImpl(SplashActivity instance) {
    }

    @Override
    public void inject(SplashActivity instance) {
      injectMembers(instance);
    }

    public final SplashActivity injectMembers(SplashActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      SplashActivityInjector.injectFirstLoading(instance, booleanPreferenceProvider15.get());
      SplashActivityInjector.injectNotificationNotifier(instance, lessonNotificationSchedulerProvider.get());
      SplashActivityInjector.injectAlarmBootReceiverHelper(instance, createChannelHelper());
      return instance;
    }
  }

  public final class SplashActivityComponentBuilderImpl implements SplashActivityComponent.Builder {
    @Override
    public SplashActivityComponent create(SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashActivityComponentImpl(instance);
    }
  }

  /**
   * MainActivity only has its public vmFactory field set; unlike the other activities here it
   * receives no AndroidInjector from this component.
   */
  public final class MainActivityComponentImpl implements MainActivityComponent {
    public MainActivityComponentImpl(MainActivity instance) {
    }

    @Override
    public void inject(MainActivity instance) {
      injectMembers(instance);
    }

    public final MainActivity injectMembers(MainActivity instance) {
      instance.vmFactory = createViewModelFactory();
      return instance;
    }
  }

  public final class MainActivityComponentBuilderImpl implements MainActivityComponent.Builder {
    @Override
    public MainActivityComponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivityComponentImpl(instance);
    }
  }

  /**
   * Builder needs only the Application; modules are not configurable and build creates new ones
   * each time, so calling build twice yields two independent graphs with separate singletons.
   */
  public static final class Builder implements ComponentBase2.Builder {
    public Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once with NullPointerException, so the requirement check in build fails
      // only when application was never called.
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public ComponentBase2 build() {
      // checkBuilderRequirement throws IllegalStateException naming Application if the field is
      // still null.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponent(new ServiceModule(), new PreferencesModule(), new SchedulerModule(), new DatabaseModule(), new ClockModule(), new ViewModelModule(), application);
    }
  }
}
