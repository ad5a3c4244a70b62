package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.SharedPreferences;

import com.torroro.words.App;
import com.torroro.words.domain.db.AppDatabase;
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

import java.util.Map;
import java.util.Set;

/**
 * Root object graph of the app. It holds one provider field per binding, hands out a builder for
 * every injectable activity, fragment, receiver and worker class, and fills the members of App.
 * All provider fields are assigned once, by the two initialisers the constructor runs, and nothing
 * in this class reassigns them later.
 */
public final class AppComponent implements ComponentBase2 {
  /**
   * Builder providers for the per-class components, one for each entry in
   * createActivityInjectorMap. Each field gets an anonymous provider in initialize1 whose get()
   * constructs a new builder, so no builder is ever handed out twice.
   */
  public f52<MainActivityComponent.Builder> mainActivityComponentBuilderProvider;

  public f52<SplashActivityComponent.Builder> splashActivityComponentBuilderProvider;

  public f52<ProfileFragmentComponent.Builder> profileFragmentComponentBuilderProvider;

  public f52<InfoFragmentComponent.Builder> infoFragmentComponentBuilderProvider;

  public f52<CatalogFragmentComponent.Builder> catalogFragmentComponentBuilderProvider;

  public f52<MyWordsFragmentComponent.Builder> myWordsFragmentComponentBuilderProvider;

  public f52<DashboardFragmentComponent.Builder> dashboardFragmentComponentBuilderProvider;

  public f52<TrainDetailsActivityComponent.Builder> trainDetailsActivityComponentBuilderProvider;

  public f52<CategoryDetailsActivityComponent.Builder> categoryDetailsActivityComponentBuilderProvider;

  public f52<ReviewActivityComponent.Builder> reviewActivityComponentBuilderProvider;

  public f52<LearnActivityComponent.Builder> learnActivityComponentBuilderProvider;

  public f52<LessonCreationActivityComponent.Builder> lessonCreationActivityComponentBuilderProvider;

  public f52<AboutActivityComponent.Builder> aboutActivityComponentBuilderProvider;

  public f52<FaqActivityComponent.Builder> faqActivityComponentBuilderProvider;

  public f52<IntroActivityComponent.Builder> introActivityComponentBuilderProvider;

  public f52<IntroLessonActivityComponent.Builder> introLessonActivityComponentBuilderProvider;

  public f52<SettingsActivityComponent.Builder> settingsActivityComponentBuilderProvider;

  public f52<SearchActivityComponent.Builder> searchActivityComponentBuilderProvider;

  public f52<PurchaseActivityComponent.Builder> purchaseActivityComponentBuilderProvider;

  public f52<TrainsDetailsActivityComponent.Builder> trainsDetailsActivityComponentBuilderProvider;

  public f52<LessonAlarmReceiverComponent.Builder> lessonAlarmReceiverComponentBuilderProvider;

  public f52<AlarmBootReceiverComponent.Builder> alarmBootReceiverComponentBuilderProvider;

  public f52<AudioDownloadActivityComponent.Builder> audioDownloadActivityComponentBuilderProvider;

  public f52<SyncWorkerComponent.Builder> syncWorkerComponentBuilderProvider;

  /**
   * From here on each field backs one app-wide binding. The numeric suffixes only tell apart
   * bindings of the same type made by different factories, for example IntPreferenceFactory1 to
   * IntPreferenceFactory9. They are not interchangeable: passing intPreferenceProvider4 where
   * intPreferenceProvider5 is expected still compiles but wires a different preference.
   */
  public f52<Application> applicationProvider;

  public f52<Context> contextProvider;

  /**
   * The one channel id shared by createNotificationChannelHolder and the lesson notification
   * scheduler. The channel set handed to App at startup and the scheduler therefore both read it
   * from this provider.
   */
  public f52<String> notificationChannelIdProvider;

  public f52<SharedPreferences> sharedPreferencesProvider;

  public f52<LongPreference> longPreferenceProvider;

  public f52<LongPreference> longPreferenceProvider2;

  public f52<IntPreference> intPreferenceProvider;

  public f52<IntPreference> intPreferenceProvider2;

  public f52<RemoteConfig> remoteConfigProvider;

  public f52<IntPreference> intPreferenceProvider3;

  public f52<PreferencesState> preferencesStateProvider;

  public f52<CrashReporter> crashReporterProvider;

  public f52<AnalyticsManager> analyticsManagerProvider;

  public f52<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Filled from ThemePreferenceFactory despite the generic name. It is told apart from
   * userLocalePreferenceProvider, which has the same type, only by the factory that creates it.
   */
  public f52<StringPreference> stringPreferenceProvider;

  public f52<String> serviceNameProvider;

  public f52<ServiceInterface> serviceInterfaceProvider;

  public f52<BooleanPreference> booleanPreferenceProvider;

  public f52<BillingManager> billingManagerProvider;

  public f52<PurchaseViewModel> purchaseViewModelProvider;

  public f52<WorkScheduler> workSchedulerProvider;

  /**
   * Read by createLocale, localeProvider and the clock, and also injected into
   * LanguageSelectFragment. All of them go through this one field.
   */
  public f52<StringPreference> userLocalePreferenceProvider;

  public f52<Locale> localeProvider;

  public f52<AppDatabase> appDatabaseProvider;

  public f52<LessonDao> lessonDaoProvider;

  public f52<WordDao> wordDaoProvider;

  public f52<LessonRepository> lessonRepositoryProvider;

  public f52<IntPreference> intPreferenceProvider4;

  public f52<BooleanPreference> booleanPreferenceProvider2;

  public f52<UserRepository> userRepositoryProvider;

  public f52<ContextLibrary> contextLibraryProvider;

  public f52<CatalogViewModel> catalogViewModelProvider;

  public f52<LessonListLoader> lessonListLoaderProvider;

  public f52<WordsViewModel> wordsViewModelProvider;

  public f52<ProgressDao> progressDaoProvider;

  public f52<IntPreference> intPreferenceProvider5;

  public f52<StringSetPreference> stringSetPreferenceProvider;

  public f52<SetPreferenceStore> setPreferenceStoreProvider;

  public f52<DashboardInteractor> dashboardInteractorProvider;

  public f52<BooleanPreference> booleanPreferenceProvider3;

  public f52<IntPreference> intPreferenceProvider6;

  public f52<DashboardViewModel> dashboardViewModelProvider;

  public f52<LessonsViewModel> lessonsViewModelProvider;

  public f52<WordRepository> wordRepositoryProvider;

  public f52<MainViewModel> mainViewModelProvider;

  public f52<ProgressRepository> progressRepositoryProvider;

  public f52<LessonLogoManager> lessonLogoManagerProvider;

  public f52<WordSelector> wordSelectorProvider;

  public f52<BooleanPreference> booleanPreferenceProvider4;

  public f52<PreferenceFlag> preferenceFlagProvider;

  public f52<WordSelectionViewModel> wordSelectionViewModelProvider;

  public f52<IntPreference> intPreferenceProvider7;

  public f52<IntPreference> intPreferenceProvider8;

  public f52<BooleanPreference> booleanPreferenceProvider5;

  public f52<TrainingSession> trainingSessionProvider;

  public f52<BooleanPreference> booleanPreferenceProvider6;

  public f52<BooleanPreference> booleanPreferenceProvider7;

  public f52<PreferenceFlag> preferenceFlagProvider2;

  public f52<BooleanPreference> booleanPreferenceProvider8;

  public f52<PreferenceFlag> preferenceFlagProvider3;

  public f52<BooleanPreference> booleanPreferenceProvider9;

  public f52<PreferenceFlag> preferenceFlagProvider4;

  public f52<BooleanPreference> booleanPreferenceProvider10;

  public f52<BooleanPreference> booleanPreferenceProvider11;

  public f52<TrainViewModel> trainViewModelProvider;

  public f52<BrainStormingTrainer> brainStormingTrainerProvider;

  public f52<LessonDetailsViewModel> lessonDetailsViewModelProvider;

  public f52<CardReviewViewModel> cardReviewViewModelProvider;

  public f52<LongPreference> longPreferenceProvider3;

  public f52<LessonFinishedViewModel> lessonFinishedViewModelProvider;

  public f52<WordCreationViewModel> wordCreationViewModelProvider;

  public f52<LessonCreationViewModel> lessonCreationViewModelProvider;

  public f52<SubscriptionViewModel> subscriptionViewModelProvider;

  public f52<WordSearcher> wordSearcherProvider;

  public f52<WordListViewModel> wordListViewModelProvider;

  public f52<AudioLessonsViewModel> audioLessonsViewModelProvider;

  public f52<TrainsViewModel> trainsViewModelProvider;

  public f52<BooleanPreference> booleanPreferenceProvider12;

  public f52<BooleanPreference> booleanPreferenceProvider13;

  public f52<IntPreference> intPreferenceProvider9;

  public f52<LessonDescriptor> lessonDescriptorProvider;

  public f52<LessonNotificationScheduler> lessonNotificationSchedulerProvider;

  public f52<ChannelHelper> channelHelperProvider;

  public f52<LessonScheduleDao> lessonScheduleDaoProvider;

  public f52<NotificationClient> notificationClientProvider;

  public f52<SettingsViewModel> settingsViewModelProvider;

  public f52<BooleanPreference> booleanPreferenceProvider14;

  public f52<Clock> clockProvider;

  public f52<SearchViewModel> searchViewModelProvider;

  public f52<SlideSettingsViewModel> slideSettingsViewModelProvider;

  public f52<DashboardUseCase> dashboardUseCaseProvider;

  public f52<StatisticsViewModel> statisticsViewModelProvider;

  public f52<BooleanPreference> booleanPreferenceProvider15;

  public f52<LongPreference> longPreferenceProvider4;

  public AppComponent(ServiceModule serviceModuleParam, PreferencesModule preferencesModuleParam,
      SchedulerModule schedulerModuleParam, DatabaseModule databaseModuleParam,
      ClockModule clockModuleParam, ViewModelModule viewModelModuleParam,
      Application applicationParam) {
    // Both initialisers must run, and in this order. initialize2 reads providers that only
    // initialize1 assigns, such as sharedPreferencesProvider, lessonRepositoryProvider and
    // remoteConfigProvider. Swapping the two calls would pass still-null fields into the factories
    // of initialize2.
    initialize1(serviceModuleParam, preferencesModuleParam, schedulerModuleParam, databaseModuleParam, clockModuleParam, viewModelModuleParam, applicationParam);
    initialize2(serviceModuleParam, preferencesModuleParam, schedulerModuleParam, databaseModuleParam, clockModuleParam, viewModelModuleParam, applicationParam);
  }

  /**
   * Entry point for building the graph. Each call returns a fresh Builder with no application set
   * yet.
   */
  public static ComponentBase2.Builder builder() {
    return new Builder();
  }

  /**
   * Constructed directly instead of through channelHelperProvider, so every call returns a new
   * ChannelHelper. SplashActivity receives one of these, while SettingsViewModel gets its helper
   * through channelHelperProvider.
   */
  public final ChannelHelper createChannelHelper() {
    return new ChannelHelper(contextProvider.get());
  }

  // Dispatches injection to the subcomponent registered for the target class.
  public final in1<Object> androidInjector() {
    // The map is rebuilt on every call. Every component that injects the app-level injector calls
    // this during its own injection, so each such injection allocates a new 24-entry map.
    return jn1.a(createActivityInjectorMap(), t81.l());
  }

  /**
   * A new Locale is built on each call from the user-locale preference provider. Each
   * TranslationResolver and each IntroActivity therefore gets its own instance, not the one behind
   * localeProvider.
   */
  public final Locale createLocale() {
    return new Locale(userLocalePreferenceProvider.get());
  }

  /**
   * The 24 app-level entries. IntroActivity, LessonCreationActivity, LearnActivity, ReviewActivity
   * and TrainDetailsActivity each repeat this list in their own createInjectorMap and add their
   * fragments, so a class added or removed here must change in all six lists. A class left out of
   * a child list has no entry in that activity's injector.
   */
  public final Map<Class<?>, f52<hn1.a<?>>> createActivityInjectorMap() {
    t81.b builder = t81.a();
    builder.c(MainActivity.class, mainActivityComponentBuilderProvider);
    builder.c(SplashActivity.class, splashActivityComponentBuilderProvider);
    builder.c(ProfileFragment.class, profileFragmentComponentBuilderProvider);
    builder.c(InfoFragment.class, infoFragmentComponentBuilderProvider);
    builder.c(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
    builder.c(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
    builder.c(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
    builder.c(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
    builder.c(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
    builder.c(ReviewActivity.class, reviewActivityComponentBuilderProvider);
    builder.c(LearnActivity.class, learnActivityComponentBuilderProvider);
    builder.c(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
    builder.c(AboutActivity.class, aboutActivityComponentBuilderProvider);
    builder.c(FaqActivity.class, faqActivityComponentBuilderProvider);
    builder.c(IntroActivity.class, introActivityComponentBuilderProvider);
    builder.c(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
    builder.c(SettingsActivity.class, settingsActivityComponentBuilderProvider);
    builder.c(SearchActivity.class, searchActivityComponentBuilderProvider);
    builder.c(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
    builder.c(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
    builder.c(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
    builder.c(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
    builder.c(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
    builder.c(SyncWorker.class, syncWorkerComponentBuilderProvider);
    return builder.a();
  }

  // ViewModel classes mapped to their providers, consumed by ViewModelFactory.
  public final Map<Class<? extends me>, f52<me>> createViewModelMap() {
    // Twenty-two view-model entries, rebuilt on every call; each key appears once. Every provider
    // except SharedViewModel's comes from a field assigned in the initialisers, so this must not
    // run before the constructor finishes.
    t81.b builder = t81.a();
    builder.c(PurchaseViewModel.class, purchaseViewModelProvider);
    builder.c(CatalogViewModel.class, catalogViewModelProvider);
    builder.c(WordsViewModel.class, wordsViewModelProvider);
    builder.c(DashboardViewModel.class, dashboardViewModelProvider);
    builder.c(LessonsViewModel.class, lessonsViewModelProvider);
    builder.c(MainViewModel.class, mainViewModelProvider);
    builder.c(WordSelectionViewModel.class, wordSelectionViewModelProvider);
    builder.c(TrainViewModel.class, trainViewModelProvider);
    builder.c(LessonDetailsViewModel.class, lessonDetailsViewModelProvider);
    builder.c(CardReviewViewModel.class, cardReviewViewModelProvider);
    builder.c(LessonFinishedViewModel.class, lessonFinishedViewModelProvider);
    builder.c(WordCreationViewModel.class, wordCreationViewModelProvider);
    builder.c(LessonCreationViewModel.class, lessonCreationViewModelProvider);
    // The only entry not backed by a field of this component. SharedViewModelFactory.create() runs
    // each time the map is built, so every ViewModelFactory holds its own provider for
    // SharedViewModel.
    builder.c(SharedViewModel.class, SharedViewModelFactory.create());
    builder.c(SubscriptionViewModel.class, subscriptionViewModelProvider);
    builder.c(WordListViewModel.class, wordListViewModelProvider);
    builder.c(AudioLessonsViewModel.class, audioLessonsViewModelProvider);
    builder.c(TrainsViewModel.class, trainsViewModelProvider);
    builder.c(SettingsViewModel.class, settingsViewModelProvider);
    builder.c(SearchViewModel.class, searchViewModelProvider);
    builder.c(SlideSettingsViewModel.class, slideSettingsViewModelProvider);
    builder.c(StatisticsViewModel.class, statisticsViewModelProvider);
    return builder.a();
  }

  public final ValueHolder<NotificationChannel> createNotificationChannelHolder() {
    // Builds one holder from the shared context and channel id. Each call makes a new holder.
    return NotificationChannelFactory.create(contextProvider.get(), notificationChannelIdProvider.get());
  }

  public final Set<NotificationChannel> createNotificationChannels() {
    // The set handed to App in injectApp. It comes from exactly one holder, so a second channel
    // needs a second holder in createNotificationChannelHolders.
    return NotificationChannelSetFactory.create(createNotificationChannelHolders());
  }

  public final Set<ValueHolder<NotificationChannel>> createNotificationChannelHolders() {
    // A set with only the holder from createNotificationChannelHolder.
    return y81.i(createNotificationChannelHolder());
  }

  public final ViewModelFactory createViewModelFactory() {
    // Every call makes a new factory, and with it a new view-model map. Two injections, even an
    // activity and its fragment, never receive the same ViewModelFactory instance from this
    // method.
    return new ViewModelFactory(createViewModelMap());
  }

  /**
   * Assigns providers in dependency order. A factory receives the current value of each field
   * passed to it, and a field read before its own assignment is still null. A new binding must
   * therefore go below everything it is passed, and above everything that is passed it.
   */
  @SuppressWarnings("unchecked")
  public final void initialize1(final ServiceModule serviceModuleParam,
      final PreferencesModule preferencesModuleParam, final SchedulerModule schedulerModuleParam,
      final DatabaseModule databaseModuleParam, final ClockModule clockModuleParam,
      final ViewModelModule viewModelModuleParam, final Application applicationParam) {
    // These builder providers read no other field, so they could go anywhere in this method. Each
    // get() makes a builder, and that builder makes a new component for each instance it is given.
    this.mainActivityComponentBuilderProvider = new f52<MainActivityComponent.Builder>() {
      @Override
      public MainActivityComponent.Builder get() {
        return new MainActivityComponentBuilderImpl();
      }
    };
    this.splashActivityComponentBuilderProvider = new f52<SplashActivityComponent.Builder>() {
      @Override
      public SplashActivityComponent.Builder get() {
        return new SplashActivityComponentBuilderImpl();
      }
    };
    this.profileFragmentComponentBuilderProvider = new f52<ProfileFragmentComponent.Builder>() {
      @Override
      public ProfileFragmentComponent.Builder get() {
        return new ProfileFragmentComponentBuilderImpl();
      }
    };
    this.infoFragmentComponentBuilderProvider = new f52<InfoFragmentComponent.Builder>() {
      @Override
      public InfoFragmentComponent.Builder get() {
        return new InfoFragmentComponentBuilderImpl();
      }
    };
    this.catalogFragmentComponentBuilderProvider = new f52<CatalogFragmentComponent.Builder>() {
      @Override
      public CatalogFragmentComponent.Builder get() {
        return new CatalogFragmentComponentBuilderImpl();
      }
    };
    this.myWordsFragmentComponentBuilderProvider = new f52<MyWordsFragmentComponent.Builder>() {
      @Override
      public MyWordsFragmentComponent.Builder get() {
        return new MyWordsFragmentComponentBuilderImpl();
      }
    };
    this.dashboardFragmentComponentBuilderProvider = new f52<DashboardFragmentComponent.Builder>() {
      @Override
      public DashboardFragmentComponent.Builder get() {
        return new DashboardFragmentComponentBuilderImpl();
      }
    };
    this.trainDetailsActivityComponentBuilderProvider = new f52<TrainDetailsActivityComponent.Builder>() {
      @Override
      public TrainDetailsActivityComponent.Builder get() {
        return new TrainDetailsActivityComponentBuilderImpl();
      }
    };
    this.categoryDetailsActivityComponentBuilderProvider = new f52<CategoryDetailsActivityComponent.Builder>() {
      @Override
      public CategoryDetailsActivityComponent.Builder get() {
        return new CategoryDetailsActivityComponentBuilderImpl();
      }
    };
    this.reviewActivityComponentBuilderProvider = new f52<ReviewActivityComponent.Builder>() {
      @Override
      public ReviewActivityComponent.Builder get() {
        return new ReviewActivityComponentBuilderImpl();
      }
    };
    this.learnActivityComponentBuilderProvider = new f52<LearnActivityComponent.Builder>() {
      @Override
      public LearnActivityComponent.Builder get() {
        return new LearnActivityComponentBuilderImpl();
      }
    };
    this.lessonCreationActivityComponentBuilderProvider = new f52<LessonCreationActivityComponent.Builder>() {
      @Override
      public LessonCreationActivityComponent.Builder get() {
        return new LessonCreationActivityComponentBuilderImpl();
      }
    };
    this.aboutActivityComponentBuilderProvider = new f52<AboutActivityComponent.Builder>() {
      @Override
      public AboutActivityComponent.Builder get() {
        return new AboutActivityComponentBuilderImpl();
      }
    };
    this.faqActivityComponentBuilderProvider = new f52<FaqActivityComponent.Builder>() {
      @Override
      public FaqActivityComponent.Builder get() {
        return new FaqActivityComponentBuilderImpl();
      }
    };
    this.introActivityComponentBuilderProvider = new f52<IntroActivityComponent.Builder>() {
      @Override
      public IntroActivityComponent.Builder get() {
        return new IntroActivityComponentBuilderImpl();
      }
    };
    this.introLessonActivityComponentBuilderProvider = new f52<IntroLessonActivityComponent.Builder>() {
      @Override
      public IntroLessonActivityComponent.Builder get() {
        return new IntroLessonActivityComponentBuilderImpl();
      }
    };
    this.settingsActivityComponentBuilderProvider = new f52<SettingsActivityComponent.Builder>() {
      @Override
      public SettingsActivityComponent.Builder get() {
        return new SettingsActivityComponentBuilderImpl();
      }
    };
    this.searchActivityComponentBuilderProvider = new f52<SearchActivityComponent.Builder>() {
      @Override
      public SearchActivityComponent.Builder get() {
        return new SearchActivityComponentBuilderImpl();
      }
    };
    this.purchaseActivityComponentBuilderProvider = new f52<PurchaseActivityComponent.Builder>() {
      @Override
      public PurchaseActivityComponent.Builder get() {
        return new PurchaseActivityComponentBuilderImpl();
      }
    };
    this.trainsDetailsActivityComponentBuilderProvider = new f52<TrainsDetailsActivityComponent.Builder>() {
      @Override
      public TrainsDetailsActivityComponent.Builder get() {
        return new TrainsDetailsActivityComponentBuilderImpl();
      }
    };
    this.lessonAlarmReceiverComponentBuilderProvider = new f52<LessonAlarmReceiverComponent.Builder>() {
      @Override
      public LessonAlarmReceiverComponent.Builder get() {
        return new LessonAlarmReceiverComponentBuilderImpl();
      }
    };
    this.alarmBootReceiverComponentBuilderProvider = new f52<AlarmBootReceiverComponent.Builder>() {
      @Override
      public AlarmBootReceiverComponent.Builder get() {
        return new AlarmBootReceiverComponentBuilderImpl();
      }
    };
    this.audioDownloadActivityComponentBuilderProvider = new f52<AudioDownloadActivityComponent.Builder>() {
      @Override
      public AudioDownloadActivityComponent.Builder get() {
        return new AudioDownloadActivityComponentBuilderImpl();
      }
    };
    this.syncWorkerComponentBuilderProvider = new f52<SyncWorkerComponent.Builder>() {
      @Override
      public SyncWorkerComponent.Builder get() {
        return new SyncWorkerComponentBuilderImpl();
      }
    };
    // The only provider built from a plain value instead of a factory. contextProvider and
    // everything that depends on it derive from this application.
    this.applicationProvider = pn1.a(applicationParam);
    // The Context binding comes from ServiceModule, not from applicationParam directly.
    // Preferences, the channel id, speakers, the database-facing analytics and notification code
    // all read this provider, so it must come second.
    this.contextProvider = nn1.a(ServiceContextFactory.create(serviceModuleParam, applicationProvider));
    this.notificationChannelIdProvider = nn1.a(ChannelIdFactory.create(contextProvider));
    // Every typed preference below is created from this one SharedPreferences provider, so it must
    // precede all of them.
    this.sharedPreferencesProvider = nn1.a(SharedPreferencesFactory.create(preferencesModuleParam, contextProvider));
    this.longPreferenceProvider = nn1.a(LongPreferenceFactory1.create(preferencesModuleParam, sharedPreferencesProvider));
    this.longPreferenceProvider2 = nn1.a(LongPreferenceFactory2.create(preferencesModuleParam, sharedPreferencesProvider));
    this.intPreferenceProvider = nn1.a(IntPreferenceFactory1.create(preferencesModuleParam, sharedPreferencesProvider));
    this.intPreferenceProvider2 = nn1.a(IntPreferenceFactory2.create(preferencesModuleParam, sharedPreferencesProvider));
    // Built from the ClockModule instance. It feeds intPreferenceProvider3, PreferencesState, the
    // user and word repositories, longPreferenceProvider3 and several view models, so it has to be
    // assigned before all of them.
    this.remoteConfigProvider = nn1.a(RemoteConfigFactory.create(clockModuleParam));
    this.intPreferenceProvider3 = nn1.a(IntPreferenceFactory3.create(preferencesModuleParam, sharedPreferencesProvider, remoteConfigProvider));
    // Combines both early long preferences, the first three int preferences and remote config. App
    // receives the result in injectApp.
    this.preferencesStateProvider = nn1.a(PreferencesStateFactory.create(longPreferenceProvider, longPreferenceProvider2, intPreferenceProvider, intPreferenceProvider2, intPreferenceProvider3, remoteConfigProvider));
    this.crashReporterProvider = nn1.a(CrashReporterFactory.create(contextProvider));
    // Analytics comes from DatabaseModule: the manager first, then the tracker built on it. Many
    // view models, BillingManager and three activities take the tracker, so both sit near the top.
    this.analyticsManagerProvider = nn1.a(AnalyticsManagerFactory.create(databaseModuleParam, contextProvider));
    this.analyticsTrackerProvider = nn1.a(AnalyticsTrackerFactory.create(databaseModuleParam, analyticsManagerProvider));
    this.stringPreferenceProvider = nn1.a(ThemePreferenceFactory.create(preferencesModuleParam, sharedPreferencesProvider));
    // The service name comes from PreferencesModule and must exist before
    // serviceInterfaceProvider, which in turn must exist before billingManagerProvider.
    this.serviceNameProvider = nn1.a(ServiceNameFactory.create(preferencesModuleParam));
    this.serviceInterfaceProvider = nn1.a(ServiceInterfaceFactory.create(serviceModuleParam, applicationProvider, serviceNameProvider));
    this.booleanPreferenceProvider = nn1.a(BooleanPreferenceFactory1.create(preferencesModuleParam, sharedPreferencesProvider));
    // BillingManager needs the service interface, booleanPreferenceProvider and the tracker.
    // Repositories, loaders, most view models and PurchaseActivity receive it afterwards.
    this.billingManagerProvider = nn1.a(BillingManagerFactory.create(serviceInterfaceProvider, booleanPreferenceProvider, analyticsTrackerProvider));
    // Like every view-model provider here, it is assigned straight from its factory's create()
    // without the nn1.a call that most repository and preference providers pass through. Keep that
    // difference in mind when moving a binding between the two groups.
    this.purchaseViewModelProvider = PurchaseViewModelFactory.create(analyticsTrackerProvider, remoteConfigProvider, billingManagerProvider);
    this.workSchedulerProvider = nn1.a(WorkSchedulerFactory.create(serviceModuleParam));
    // The user-locale preference takes both the context and the shared preferences. The locale,
    // the database and the clock depend on it.
    this.userLocalePreferenceProvider = nn1.a(UserLocalePreferenceFactory.create(preferencesModuleParam, contextProvider, sharedPreferencesProvider));
    // Must precede appDatabaseProvider and userRepositoryProvider, which both receive it.
    this.localeProvider = Locale_Factory.create(userLocalePreferenceProvider);
    // The database takes the work scheduler and the locale, so both are assigned first. The
    // lesson, word, progress and lesson-schedule DAOs all come from this one provider.
    this.appDatabaseProvider = nn1.a(AppDatabaseFactory.create(schedulerModuleParam, applicationProvider, workSchedulerProvider, localeProvider));
    this.lessonDaoProvider = nn1.a(LessonDaoFactory.create(schedulerModuleParam, appDatabaseProvider));
    this.wordDaoProvider = nn1.a(WordDaoFactory.create(schedulerModuleParam, appDatabaseProvider));
    // Needs both the lesson and the word DAO. The many consumers below that take
    // lessonRepositoryProvider must stay after this line.
    this.lessonRepositoryProvider = nn1.a(LessonRepositoryFactory.create(lessonDaoProvider, wordDaoProvider));
    // The most widely shared preference in the graph. The user repository, the lesson loader, the
    // dashboard interactor, the word repository, the training session, the trainer, the descriptor
    // and most view models receive it.
    this.intPreferenceProvider4 = nn1.a(IntPreferenceFactory4.create(preferencesModuleParam, sharedPreferencesProvider));
    this.booleanPreferenceProvider2 = nn1.a(BooleanPreferenceFactory2.create(preferencesModuleParam, sharedPreferencesProvider));
    // Takes billing and locale as well as lesson data. CatalogViewModel, LessonsViewModel and
    // WordListViewModel read it, so it stays above them.
    this.userRepositoryProvider = UserRepositoryFactory.create(lessonRepositoryProvider, intPreferenceProvider4, booleanPreferenceProvider2, billingManagerProvider, remoteConfigProvider, localeProvider);
    // Built on the lesson repository, and passed to the catalog, lessons, word selection, word
    // list and audio lessons view models.
    this.contextLibraryProvider = nn1.a(ContextLibraryFactory.create(contextProvider, lessonRepositoryProvider));
    this.catalogViewModelProvider = CatalogViewModelFactory.create(userRepositoryProvider, analyticsTrackerProvider, contextLibraryProvider);
    this.lessonListLoaderProvider = LessonListLoaderFactory.create(lessonRepositoryProvider, intPreferenceProvider4, billingManagerProvider);
    this.wordsViewModelProvider = WordsViewModelFactory.create(lessonListLoaderProvider, analyticsTrackerProvider);
    this.progressDaoProvider = nn1.a(ProgressDaoFactory.create(schedulerModuleParam, appDatabaseProvider));
    this.intPreferenceProvider5 = nn1.a(IntPreferenceFactory5.create(preferencesModuleParam, sharedPreferencesProvider));
    this.stringSetPreferenceProvider = nn1.a(StringSetPreferenceFactory.create(preferencesModuleParam, sharedPreferencesProvider));
    // The set-preference store wraps the string-set preference from the line above. The dashboard
    // interactor, the trainer and TrainsViewModel share it.
    this.setPreferenceStoreProvider = SetPreferenceStoreFactory.create(stringSetPreferenceProvider);
    // Needs the lesson and progress DAOs, two int preferences, billing and the set store, all
    // assigned above.
    this.dashboardInteractorProvider = DashboardInteractorFactory.create(lessonDaoProvider, progressDaoProvider, intPreferenceProvider5, intPreferenceProvider4, billingManagerProvider, setPreferenceStoreProvider);
    this.booleanPreferenceProvider3 = nn1.a(BooleanPreferenceFactory3.create(preferencesModuleParam, sharedPreferencesProvider));
    this.intPreferenceProvider6 = nn1.a(IntPreferenceFactory6.create(preferencesModuleParam, sharedPreferencesProvider));
    this.dashboardViewModelProvider = DashboardViewModelFactory.create(dashboardInteractorProvider, booleanPreferenceProvider3, intPreferenceProvider6);
    this.lessonsViewModelProvider = LessonsViewModelFactory.create(userRepositoryProvider, analyticsTrackerProvider, billingManagerProvider, contextLibraryProvider);
    // Nine inputs, seven of them preferences of only two types. Their order matches the factory's
    // parameters, and swapping two int or two long providers would still compile.
    this.wordRepositoryProvider = nn1.a(WordRepositoryFactory.create(progressDaoProvider, longPreferenceProvider2, intPreferenceProvider5, longPreferenceProvider, intPreferenceProvider2, intPreferenceProvider, intPreferenceProvider3, intPreferenceProvider4, remoteConfigProvider));
    this.mainViewModelProvider = MainViewModelFactory.create(wordRepositoryProvider, billingManagerProvider);
    // Takes the word, lesson and progress DAOs in that order. The selector, training session,
    // trainer and several view models depend on it.
    this.progressRepositoryProvider = nn1.a(ProgressRepositoryFactory.create(wordDaoProvider, lessonDaoProvider, progressDaoProvider));
    this.lessonLogoManagerProvider = LessonLogoManagerFactory.create(contextProvider);
    this.wordSelectorProvider = WordSelectorFactory.create(lessonRepositoryProvider, progressRepositoryProvider, intPreferenceProvider4, lessonLogoManagerProvider);
    this.booleanPreferenceProvider4 = nn1.a(BooleanPreferenceFactory4.create(preferencesModuleParam, sharedPreferencesProvider));
    // Each preference flag takes the ViewModelModule and exactly the boolean preference created on
    // the line before. Keep every such pair together and in order.
    this.preferenceFlagProvider = PreferenceFlagFactory1.create(viewModelModuleParam, booleanPreferenceProvider4);
    this.wordSelectionViewModelProvider = WordSelectionViewModelFactory.create(wordSelectorProvider, intPreferenceProvider4, preferenceFlagProvider, contextLibraryProvider, analyticsTrackerProvider, remoteConfigProvider, billingManagerProvider);
    this.intPreferenceProvider7 = nn1.a(IntPreferenceFactory7.create(preferencesModuleParam, sharedPreferencesProvider));
    this.intPreferenceProvider8 = nn1.a(IntPreferenceFactory8.create(preferencesModuleParam, sharedPreferencesProvider));
    this.booleanPreferenceProvider5 = nn1.a(BooleanPreferenceFactory5.create(preferencesModuleParam, sharedPreferencesProvider));
    // Eight preference providers of matching types plus one TrainingConfig. That config is created
    // once, when this line runs, and the one instance is used by this provider.
    this.trainingSessionProvider = TrainingSessionFactory.create(lessonRepositoryProvider, progressRepositoryProvider, intPreferenceProvider4, intPreferenceProvider7, intPreferenceProvider3, intPreferenceProvider, intPreferenceProvider2, intPreferenceProvider8, booleanPreferenceProvider5, booleanPreferenceProvider3, TrainingConfigFactory.create());
    this.booleanPreferenceProvider6 = nn1.a(BooleanPreferenceFactory6.create(preferencesModuleParam, sharedPreferencesProvider));
    this.booleanPreferenceProvider7 = nn1.a(BooleanPreferenceFactory7.create(preferencesModuleParam, sharedPreferencesProvider));
    this.preferenceFlagProvider2 = PreferenceFlagFactory2.create(viewModelModuleParam, booleanPreferenceProvider7);
    this.booleanPreferenceProvider8 = nn1.a(BooleanPreferenceFactory8.create(preferencesModuleParam, sharedPreferencesProvider));
    this.preferenceFlagProvider3 = PreferenceFlagFactory3.create(viewModelModuleParam, booleanPreferenceProvider8);
    this.booleanPreferenceProvider9 = nn1.a(BooleanPreferenceFactory9.create(preferencesModuleParam, sharedPreferencesProvider));
    this.preferenceFlagProvider4 = PreferenceFlagFactory4.create(viewModelModuleParam, booleanPreferenceProvider9);
    this.booleanPreferenceProvider10 = nn1.a(BooleanPreferenceFactory10.create(preferencesModuleParam, sharedPreferencesProvider));
    this.booleanPreferenceProvider11 = nn1.a(BooleanPreferenceFactory11.create(preferencesModuleParam, sharedPreferencesProvider));
    // Depends on the training session, the word repository, three preference flags and several
    // boolean preferences. All of them are assigned above, which is why this line sits this low.
    this.trainViewModelProvider = TrainViewModelFactory.create(trainingSessionProvider, intPreferenceProvider4, booleanPreferenceProvider6, wordRepositoryProvider, preferenceFlagProvider2, preferenceFlagProvider3, preferenceFlagProvider4, booleanPreferenceProvider10, analyticsTrackerProvider, remoteConfigProvider, billingManagerProvider, booleanPreferenceProvider11);
    // Receives the same preference providers as TrainingSession, in the same order. It takes the
    // set-preference store instead of the lesson repository and the TrainingConfig.
    this.brainStormingTrainerProvider = BrainStormingTrainerFactory.create(progressRepositoryProvider, intPreferenceProvider4, intPreferenceProvider7, intPreferenceProvider3, intPreferenceProvider, intPreferenceProvider2, intPreferenceProvider8, booleanPreferenceProvider5, booleanPreferenceProvider3, setPreferenceStoreProvider);
    this.lessonDetailsViewModelProvider = LessonDetailsViewModelFactory.create(wordRepositoryProvider, booleanPreferenceProvider11, booleanPreferenceProvider3, intPreferenceProvider4, intPreferenceProvider6, booleanPreferenceProvider10, analyticsTrackerProvider, billingManagerProvider, brainStormingTrainerProvider, preferenceFlagProvider2, preferenceFlagProvider3);
    this.cardReviewViewModelProvider = CardReviewViewModelFactory.create(trainingSessionProvider, intPreferenceProvider4, booleanPreferenceProvider11, analyticsTrackerProvider, remoteConfigProvider, billingManagerProvider);
    // The only long preference that also takes the context and remote config. It must follow both,
    // and LessonFinishedViewModel depends on it.
    this.longPreferenceProvider3 = nn1.a(LongPreferenceFactory3.create(preferencesModuleParam, contextProvider, remoteConfigProvider, sharedPreferencesProvider));
    this.lessonFinishedViewModelProvider = LessonFinishedViewModelFactory.create(intPreferenceProvider, intPreferenceProvider7, intPreferenceProvider3, intPreferenceProvider2, longPreferenceProvider3, analyticsTrackerProvider, billingManagerProvider, remoteConfigProvider, progressRepositoryProvider, intPreferenceProvider4);
    this.wordCreationViewModelProvider = WordCreationViewModelFactory.create(wordDaoProvider, lessonDaoProvider, billingManagerProvider);
    this.lessonCreationViewModelProvider = LessonCreationViewModelFactory.create(lessonDaoProvider, lessonLogoManagerProvider);
    this.subscriptionViewModelProvider = SubscriptionViewModelFactory.create(billingManagerProvider, analyticsTrackerProvider);
    this.wordSearcherProvider = WordSearcherFactory.create(wordDaoProvider, lessonDaoProvider, billingManagerProvider);
    this.wordListViewModelProvider = WordListViewModelFactory.create(wordSearcherProvider, intPreferenceProvider4, analyticsTrackerProvider, userRepositoryProvider, wordSelectorProvider, contextLibraryProvider);
    // The only view model here that takes contextProvider directly.
    this.audioLessonsViewModelProvider = AudioLessonsViewModelFactory.create(lessonRepositoryProvider, progressRepositoryProvider, billingManagerProvider, analyticsTrackerProvider, contextProvider, contextLibraryProvider);
  }

  /**
   * Continues initialize1 and relies on it having run. Every provider read here that is not
   * assigned in this method comes from initialize1.
   */
  @SuppressWarnings("unchecked")
  public final void initialize2(final ServiceModule serviceModuleParam,
      final PreferencesModule preferencesModuleParam, final SchedulerModule schedulerModuleParam,
      final DatabaseModule databaseModuleParam, final ClockModule clockModuleParam,
      final ViewModelModule viewModelModuleParam, final Application applicationParam) {
    this.trainsViewModelProvider = TrainsViewModelFactory.create(lessonRepositoryProvider, intPreferenceProvider4, billingManagerProvider, booleanPreferenceProvider3, intPreferenceProvider6, setPreferenceStoreProvider);
    this.booleanPreferenceProvider12 = nn1.a(BooleanPreferenceFactory12.create(preferencesModuleParam, sharedPreferencesProvider));
    this.booleanPreferenceProvider13 = nn1.a(BooleanPreferenceFactory13.create(preferencesModuleParam, sharedPreferencesProvider));
    this.intPreferenceProvider9 = nn1.a(IntPreferenceFactory9.create(preferencesModuleParam, sharedPreferencesProvider));
    // Built from eleven preferences, including the theme preference. booleanPreferenceProvider12,
    // booleanPreferenceProvider13 and intPreferenceProvider9 are created just above for it.
    // SettingsViewModel and SlideSettingsViewModel both take this provider.
    this.lessonDescriptorProvider = nn1.a(LessonDescriptorFactory.create(booleanPreferenceProvider12, booleanPreferenceProvider11, booleanPreferenceProvider5, intPreferenceProvider7, intPreferenceProvider4, intPreferenceProvider5, booleanPreferenceProvider13, intPreferenceProvider9, stringPreferenceProvider, intPreferenceProvider8, booleanPreferenceProvider10));
    // Shares notificationChannelIdProvider with createNotificationChannelHolder and
    // intPreferenceProvider9 with the descriptor. SplashActivity, both alarm receivers and
    // SettingsViewModel read this one provider.
    this.lessonNotificationSchedulerProvider = nn1.a(LessonNotificationSchedulerFactory.create(contextProvider, longPreferenceProvider, intPreferenceProvider9, notificationChannelIdProvider));
    // The provider used by SettingsViewModel. createChannelHelper builds its own ChannelHelper
    // separately.
    this.channelHelperProvider = ChannelHelperFactory.create(contextProvider);
    // Comes from the same database provider as the other DAOs, and must precede the notification
    // client that reads it.
    this.lessonScheduleDaoProvider = nn1.a(LessonScheduleDaoFactory.create(schedulerModuleParam, appDatabaseProvider));
    this.notificationClientProvider = NotificationClientFactory.create(contextProvider, lessonScheduleDaoProvider, billingManagerProvider);
    // The last of its eight dependencies is assigned on the line just above.
    this.settingsViewModelProvider = SettingsViewModelFactory.create(lessonDescriptorProvider, lessonNotificationSchedulerProvider, channelHelperProvider, analyticsTrackerProvider, notificationClientProvider, wordRepositoryProvider, lessonRepositoryProvider, progressRepositoryProvider);
    this.booleanPreferenceProvider14 = nn1.a(BooleanPreferenceFactory14.create(preferencesModuleParam, sharedPreferencesProvider));
    // The clock reads the context, the user-locale preference and booleanPreferenceProvider14,
    // which is created on the line before for it.
    this.clockProvider = nn1.a(ClockFactory.create(contextProvider, userLocalePreferenceProvider, booleanPreferenceProvider14));
    // SearchViewModel is the only consumer of the clock in this class.
    this.searchViewModelProvider = SearchViewModelFactory.create(localeProvider, clockProvider, remoteConfigProvider);
    this.slideSettingsViewModelProvider = SlideSettingsViewModelFactory.create(lessonDescriptorProvider, analyticsTrackerProvider);
    // Not a view model itself; only StatisticsViewModel on the next line takes it.
    this.dashboardUseCaseProvider = DashboardUseCaseFactory.create(wordRepositoryProvider, intPreferenceProvider5, intPreferenceProvider7);
    this.statisticsViewModelProvider = StatisticsViewModelFactory.create(analyticsTrackerProvider, dashboardUseCaseProvider);
    // In this class only SplashActivity reads booleanPreferenceProvider15, and only
    // LessonDetails2Fragment reads longPreferenceProvider4. They are assigned last because nothing
    // here depends on them.
    this.booleanPreferenceProvider15 = nn1.a(BooleanPreferenceFactory15.create(preferencesModuleParam, sharedPreferencesProvider));
    this.longPreferenceProvider4 = nn1.a(LongPreferenceFactory4.create(preferencesModuleParam, sharedPreferencesProvider));
  }

  /**
   * Sets App's members from this graph and returns the same instance. The injector passed here is
   * the app-level one, so it has the 24 root entries but none of the fragment entries the child
   * activities add.
   */
  public final App injectApp(App instance) {
    AppMembersInjector.injectAndroidInjector(instance, androidInjector());
    // The set holds the single channel built from notificationChannelIdProvider. The lesson
    // notification scheduler reads the same id.
    AppMembersInjector.injectNotificationChannels(instance, createNotificationChannels());
    AppMembersInjector.injectAppPreferencesHelper(instance, preferencesStateProvider.get());
    AppMembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    AppMembersInjector.injectAnalyticsHelper(instance, analyticsTrackerProvider.get());
    AppMembersInjector.injectThemePreference(instance, stringPreferenceProvider.get());
    return instance;
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * a() leaves the worker untouched. The class is registered so that a lookup for SyncWorker still
   * finds a builder in every injector map.
   */
  public final class SyncWorkerComponentImpl implements SyncWorkerComponent {
    public SyncWorkerComponentImpl(SyncWorker instance) {
    }

    @Override
    public void a(SyncWorker instance) {
    }
  }

  /**
   * Every builder in this class follows the same pattern: a() first hands the instance to qn1.b,
   * then returns a new component. Component constructors ignore the instance, so no component
   * holds a reference to the object it injects.
   */
  public final class SyncWorkerComponentBuilderImpl implements SyncWorkerComponent.Builder {
    @Override
    public SyncWorkerComponent a(SyncWorker instance) {
      qn1.b(instance);
      return new SyncWorkerComponentImpl(instance);
    }
  }

  /**
   * The standard activity component: a new view-model factory plus the app-level injector, in that
   * order.
   */
  public final class AudioDownloadActivityComponentImpl implements AudioDownloadActivityComponent {
    public AudioDownloadActivityComponentImpl(AudioDownloadActivity instance) {
    }

    @Override
    public void a(AudioDownloadActivity instance) {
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
    public AudioDownloadActivityComponent a(AudioDownloadActivity instance) {
      qn1.b(instance);
      return new AudioDownloadActivityComponentImpl(instance);
    }
  }

  /**
   * Receivers get only the lesson notification scheduler, with no view-model factory or injector.
   */
  public final class AlarmBootReceiverComponentImpl implements AlarmBootReceiverComponent {
    public AlarmBootReceiverComponentImpl(AlarmBootReceiver instance) {
    }

    @Override
    public void a(AlarmBootReceiver instance) {
      injectMembers(instance);
    }

    public final AlarmBootReceiver injectMembers(AlarmBootReceiver instance) {
      AlarmBootReceiverInjector.injectNotificationScheduler(instance, lessonNotificationSchedulerProvider.get());
      return instance;
    }
  }

  public final class AlarmBootReceiverComponentBuilderImpl implements AlarmBootReceiverComponent.Builder {
    @Override
    public AlarmBootReceiverComponent a(AlarmBootReceiver instance) {
      qn1.b(instance);
      return new AlarmBootReceiverComponentImpl(instance);
    }
  }

  /**
   * Same shape as the boot receiver. Both receivers read lessonNotificationSchedulerProvider,
   * which SplashActivity and SettingsViewModel also use.
   */
  public final class LessonAlarmReceiverComponentImpl implements LessonAlarmReceiverComponent {
    public LessonAlarmReceiverComponentImpl(LessonAlarmReceiver instance) {
    }

    @Override
    public void a(LessonAlarmReceiver instance) {
      injectMembers(instance);
    }

    public final LessonAlarmReceiver injectMembers(LessonAlarmReceiver instance) {
      LessonAlarmReceiverInjector.injectNotificationScheduler(instance, lessonNotificationSchedulerProvider.get());
      return instance;
    }
  }

  public final class LessonAlarmReceiverComponentBuilderImpl implements LessonAlarmReceiverComponent.Builder {
    @Override
    public LessonAlarmReceiverComponent a(LessonAlarmReceiver instance) {
      qn1.b(instance);
      return new LessonAlarmReceiverComponentImpl(instance);
    }
  }

  public final class TrainsDetailsActivityComponentImpl implements TrainsDetailsActivityComponent {
    public TrainsDetailsActivityComponentImpl(TrainsDetailsActivity instance) {
    }

    @Override
    public void a(TrainsDetailsActivity instance) {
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
    public TrainsDetailsActivityComponent a(TrainsDetailsActivity instance) {
      qn1.b(instance);
      return new TrainsDetailsActivityComponentImpl(instance);
    }
  }

  public final class PurchaseActivityComponentImpl implements PurchaseActivityComponent {
    public PurchaseActivityComponentImpl(PurchaseActivity instance) {
    }

    @Override
    public void a(PurchaseActivity instance) {
      injectMembers(instance);
    }

    /**
     * Besides the usual two members, it receives billingManagerProvider through injectPresenter.
     * PurchaseViewModel and SubscriptionViewModel use that same provider.
     */
    public final PurchaseActivity injectMembers(PurchaseActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      PurchaseActivityInjector.injectPresenter(instance, billingManagerProvider.get());
      return instance;
    }
  }

  public final class PurchaseActivityComponentBuilderImpl implements PurchaseActivityComponent.Builder {
    @Override
    public PurchaseActivityComponent a(PurchaseActivity instance) {
      qn1.b(instance);
      return new PurchaseActivityComponentImpl(instance);
    }
  }

  public final class SearchActivityComponentImpl implements SearchActivityComponent {
    public SearchActivityComponentImpl(SearchActivity instance) {
    }

    /**
     * A new WordSpeaker per call, built from the context and booleanPreferenceProvider12. The
     * fragments' createWordSpeaker methods build it the same way.
     */
    public final WordSpeaker createWordSpeaker() {
      return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
    }

    @Override
    public void a(SearchActivity instance) {
      injectMembers(instance);
    }

    public final SearchActivity injectMembers(SearchActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      // Goes in after the factory and the injector. The speaker is created fresh for this activity
      // instance.
      SearchActivityKt.setModel(instance, createWordSpeaker());
      return instance;
    }
  }

  public final class SearchActivityComponentBuilderImpl implements SearchActivityComponent.Builder {
    @Override
    public SearchActivityComponent a(SearchActivity instance) {
      qn1.b(instance);
      return new SearchActivityComponentImpl(instance);
    }
  }

  public final class SettingsActivityComponentImpl implements SettingsActivityComponent {
    public SettingsActivityComponentImpl(SettingsActivity instance) {
    }

    @Override
    public void a(SettingsActivity instance) {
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
    public SettingsActivityComponent a(SettingsActivity instance) {
      qn1.b(instance);
      return new SettingsActivityComponentImpl(instance);
    }
  }

  public final class IntroLessonActivityComponentImpl implements IntroLessonActivityComponent {
    public IntroLessonActivityComponentImpl(IntroLessonActivity instance) {
    }

    @Override
    public void a(IntroLessonActivity instance) {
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
    public IntroLessonActivityComponent a(IntroLessonActivity instance) {
      qn1.b(instance);
      return new IntroLessonActivityComponentImpl(instance);
    }
  }

  /**
   * Unlike the simple activity components, this one has its own injector. It holds the 24 root
   * entries plus LanguageSelectFragment and SlideSettingsFragment, 26 in all. The fragment builder
   * providers are fields of this component, and its fragment components are inner classes that
   * reach both this component and AppComponent.
   */
  public final class IntroActivityComponentImpl implements IntroActivityComponent {
    public f52<SlideSettingsFragmentComponent.Builder> slideSettingsFragmentComponentBuilderProvider;

    public f52<LanguageSelectFragmentComponent.Builder> languageSelectFragmentComponentBuilderProvider;

    public IntroActivityComponentImpl(IntroActivity instance) {
      // Must run before createInjectorMap is ever called, because the map reads the two fragment
      // provider fields. Calling it from the constructor keeps that order.
      initialize(instance);
    }

    /**
     * The map is rebuilt each time injectMembers runs. It is not the app-level map.
     */
    public final in1<Object> createAndroidInjector() {
      return jn1.a(createInjectorMap(), t81.l());
    }

    public final Map<Class<?>, f52<hn1.a<?>>> createInjectorMap() {
      t81.b builder = t81.a();
      builder.c(MainActivity.class, mainActivityComponentBuilderProvider);
      builder.c(SplashActivity.class, splashActivityComponentBuilderProvider);
      builder.c(ProfileFragment.class, profileFragmentComponentBuilderProvider);
      builder.c(InfoFragment.class, infoFragmentComponentBuilderProvider);
      builder.c(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
      builder.c(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
      builder.c(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
      builder.c(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
      builder.c(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
      builder.c(ReviewActivity.class, reviewActivityComponentBuilderProvider);
      builder.c(LearnActivity.class, learnActivityComponentBuilderProvider);
      builder.c(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
      builder.c(AboutActivity.class, aboutActivityComponentBuilderProvider);
      builder.c(FaqActivity.class, faqActivityComponentBuilderProvider);
      builder.c(IntroActivity.class, introActivityComponentBuilderProvider);
      builder.c(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
      builder.c(SettingsActivity.class, settingsActivityComponentBuilderProvider);
      builder.c(SearchActivity.class, searchActivityComponentBuilderProvider);
      builder.c(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
      builder.c(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
      builder.c(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
      builder.c(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
      builder.c(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
      builder.c(SyncWorker.class, syncWorkerComponentBuilderProvider);
      builder.c(SlideSettingsFragment.class, slideSettingsFragmentComponentBuilderProvider);
      builder.c(LanguageSelectFragment.class, languageSelectFragmentComponentBuilderProvider);
      return builder.a();
    }

    public final void initialize(IntroActivity instance) {
      this.slideSettingsFragmentComponentBuilderProvider = new f52<SlideSettingsFragmentComponent.Builder>() {
        @Override
        public SlideSettingsFragmentComponent.Builder get() {
          return new SlideSettingsFragmentComponentBuilderImpl();
        }
      };
      this.languageSelectFragmentComponentBuilderProvider = new f52<LanguageSelectFragmentComponent.Builder>() {
        @Override
        public LanguageSelectFragmentComponent.Builder get() {
          return new LanguageSelectFragmentComponentBuilderImpl();
        }
      };
    }

    @Override
    public void a(IntroActivity instance) {
      injectMembers(instance);
    }

    public final IntroActivity injectMembers(IntroActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      // Receives this component's injector, not androidInjector(), so the two intro fragments have
      // entries. The Locale that follows is a new one from createLocale.
      ActivityInjector.injectAndroidInjector(instance, createAndroidInjector());
      IntroLocaleUpdater.setLocale(instance, createLocale());
      return instance;
    }

    public final class LanguageSelectFragmentComponentImpl implements LanguageSelectFragmentComponent {
      public LanguageSelectFragmentComponentImpl(LanguageSelectFragment instance) {
      }

      @Override
      public void a(LanguageSelectFragment instance) {
        injectMembers(instance);
      }

      /**
       * Receives the same user-locale preference provider that createLocale, localeProvider and
       * the clock read.
       */
      public final LanguageSelectFragment injectMembers(LanguageSelectFragment instance) {
        LanguageSelectInjector.injectViewModelFactory(instance, createViewModelFactory());
        LanguageSelectInjector.injectUserLocalePreference(instance, userLocalePreferenceProvider.get());
        return instance;
      }
    }

    public final class LanguageSelectFragmentComponentBuilderImpl implements LanguageSelectFragmentComponent.Builder {
      @Override
      public LanguageSelectFragmentComponent a(LanguageSelectFragment instance) {
        qn1.b(instance);
        return new LanguageSelectFragmentComponentImpl(instance);
      }
    }

    public final class SlideSettingsFragmentComponentImpl implements SlideSettingsFragmentComponent {
      public SlideSettingsFragmentComponentImpl(SlideSettingsFragment instance) {
      }

      @Override
      public void a(SlideSettingsFragment instance) {
        injectMembers(instance);
      }

      /**
       * Only the view-model factory is set. No injector and no locale go in.
       */
      public final SlideSettingsFragment injectMembers(SlideSettingsFragment instance) {
        SlideSettingsInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
      }
    }

    public final class SlideSettingsFragmentComponentBuilderImpl implements SlideSettingsFragmentComponent.Builder {
      @Override
      public SlideSettingsFragmentComponent a(SlideSettingsFragment instance) {
        qn1.b(instance);
        return new SlideSettingsFragmentComponentImpl(instance);
      }
    }
  }

  public final class IntroActivityComponentBuilderImpl implements IntroActivityComponent.Builder {
    @Override
    public IntroActivityComponent a(IntroActivity instance) {
      qn1.b(instance);
      return new IntroActivityComponentImpl(instance);
    }
  }

  public final class FaqActivityComponentImpl implements FaqActivityComponent {
    public FaqActivityComponentImpl(FaqActivity instance) {
    }

    @Override
    public void a(FaqActivity instance) {
      injectMembers(instance);
    }

    public final FaqActivity injectMembers(FaqActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      FaqInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
      return instance;
    }
  }

  public final class FaqActivityComponentBuilderImpl implements FaqActivityComponent.Builder {
    @Override
    public FaqActivityComponent a(FaqActivity instance) {
      qn1.b(instance);
      return new FaqActivityComponentImpl(instance);
    }
  }

  public final class AboutActivityComponentImpl implements AboutActivityComponent {
    public AboutActivityComponentImpl(AboutActivity instance) {
    }

    @Override
    public void a(AboutActivity instance) {
      injectMembers(instance);
    }

    public final AboutActivity injectMembers(AboutActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      AboutInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
      return instance;
    }
  }

  public final class AboutActivityComponentBuilderImpl implements AboutActivityComponent.Builder {
    @Override
    public AboutActivityComponent a(AboutActivity instance) {
      qn1.b(instance);
      return new AboutActivityComponentImpl(instance);
    }
  }

  /**
   * Same structure as the intro component. Its injector has the 24 root entries plus the lesson
   * and word creation fragments, 26 in all.
   */
  public final class LessonCreationActivityComponentImpl implements LessonCreationActivityComponent {
    public f52<LessonCreationFragmentComponent.Builder> lessonCreationFragmentComponentBuilderProvider;

    public f52<WordCreationFragmentComponent.Builder> wordCreationFragmentComponentBuilderProvider;

    public LessonCreationActivityComponentImpl(LessonCreationActivity instance) {
      // Runs before any call to createInjectorMap, which reads the two fragment provider fields
      // set there.
      initialize(instance);
    }

    public final in1<Object> createAndroidInjector() {
      return jn1.a(createInjectorMap(), t81.l());
    }

    public final Map<Class<?>, f52<hn1.a<?>>> createInjectorMap() {
      t81.b builder = t81.a();
      builder.c(MainActivity.class, mainActivityComponentBuilderProvider);
      builder.c(SplashActivity.class, splashActivityComponentBuilderProvider);
      builder.c(ProfileFragment.class, profileFragmentComponentBuilderProvider);
      builder.c(InfoFragment.class, infoFragmentComponentBuilderProvider);
      builder.c(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
      builder.c(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
      builder.c(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
      builder.c(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
      builder.c(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
      builder.c(ReviewActivity.class, reviewActivityComponentBuilderProvider);
      builder.c(LearnActivity.class, learnActivityComponentBuilderProvider);
      builder.c(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
      builder.c(AboutActivity.class, aboutActivityComponentBuilderProvider);
      builder.c(FaqActivity.class, faqActivityComponentBuilderProvider);
      builder.c(IntroActivity.class, introActivityComponentBuilderProvider);
      builder.c(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
      builder.c(SettingsActivity.class, settingsActivityComponentBuilderProvider);
      builder.c(SearchActivity.class, searchActivityComponentBuilderProvider);
      builder.c(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
      builder.c(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
      builder.c(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
      builder.c(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
      builder.c(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
      builder.c(SyncWorker.class, syncWorkerComponentBuilderProvider);
      builder.c(LessonCreationFragment.class, lessonCreationFragmentComponentBuilderProvider);
      builder.c(WordCreationFragment.class, wordCreationFragmentComponentBuilderProvider);
      return builder.a();
    }

    public final void initialize(LessonCreationActivity instance) {
      this.lessonCreationFragmentComponentBuilderProvider = new f52<LessonCreationFragmentComponent.Builder>() {
        @Override
        public LessonCreationFragmentComponent.Builder get() {
          return new LessonCreationFragmentComponentBuilderImpl();
        }
      };
      this.wordCreationFragmentComponentBuilderProvider = new f52<WordCreationFragmentComponent.Builder>() {
        @Override
        public WordCreationFragmentComponent.Builder get() {
          return new WordCreationFragmentComponentBuilderImpl();
        }
      };
    }

    @Override
    public void a(LessonCreationActivity instance) {
      injectMembers(instance);
    }

    public final LessonCreationActivity injectMembers(LessonCreationActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, createAndroidInjector());
      return instance;
    }

    public final class WordCreationFragmentComponentImpl implements WordCreationFragmentComponent {
      public WordCreationFragmentComponentImpl(WordCreationFragment instance) {
      }

      @Override
      public void a(WordCreationFragment instance) {
        injectMembers(instance);
      }

      public final WordCreationFragment injectMembers(WordCreationFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
      }
    }

    public final class WordCreationFragmentComponentBuilderImpl implements WordCreationFragmentComponent.Builder {
      @Override
      public WordCreationFragmentComponent a(WordCreationFragment instance) {
        qn1.b(instance);
        return new WordCreationFragmentComponentImpl(instance);
      }
    }

    public final class LessonCreationFragmentComponentImpl implements LessonCreationFragmentComponent {
      public LessonCreationFragmentComponentImpl(LessonCreationFragment instance) {
      }

      @Override
      public void a(LessonCreationFragment instance) {
        injectMembers(instance);
      }

      public final LessonCreationFragment injectMembers(LessonCreationFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
      }
    }

    public final class LessonCreationFragmentComponentBuilderImpl implements LessonCreationFragmentComponent.Builder {
      @Override
      public LessonCreationFragmentComponent a(LessonCreationFragment instance) {
        qn1.b(instance);
        return new LessonCreationFragmentComponentImpl(instance);
      }
    }
  }

  public final class LessonCreationActivityComponentBuilderImpl implements LessonCreationActivityComponent.Builder {
    @Override
    public LessonCreationActivityComponent a(LessonCreationActivity instance) {
      qn1.b(instance);
      return new LessonCreationActivityComponentImpl(instance);
    }
  }

  /**
   * Its injector holds the 24 root entries plus six fragment entries, 30 in all.
   * ReviewActivityComponentImpl and TrainDetailsActivityComponentImpl repeat this component's
   * fragment set, provider fields and inner classes one for one, so a change to one of the three
   * must be made to all of them.
   */
  public final class LearnActivityComponentImpl implements LearnActivityComponent {
    public f52<BrainStormingFragmentComponent.Builder> brainStormingFragmentComponentBuilderProvider;

    public f52<CardLessonDetailsFragmentComponent.Builder> cardLessonDetailsFragmentComponentBuilderProvider;

    public f52<LessonDetailsFragmentComponent.Builder> lessonDetailsFragmentComponentBuilderProvider;

    public f52<CardReviewDetailsFragmentComponent.Builder> cardReviewDetailsFragmentComponentBuilderProvider;

    public f52<LessonDetails2FragmentComponent.Builder> lessonDetails2FragmentComponentBuilderProvider;

    public f52<LessonFinishedFragmentComponent.Builder> lessonFinishedFragmentComponentBuilderProvider;

    public LearnActivityComponentImpl(LearnActivity instance) {
      // Sets the six fragment provider fields that createInjectorMap reads. It must run first, and
      // the constructor makes sure it does.
      initialize(instance);
    }

    public final in1<Object> createAndroidInjector() {
      return jn1.a(createInjectorMap(), t81.l());
    }

    public final Map<Class<?>, f52<hn1.a<?>>> createInjectorMap() {
      t81.b builder = t81.a();
      builder.c(MainActivity.class, mainActivityComponentBuilderProvider);
      builder.c(SplashActivity.class, splashActivityComponentBuilderProvider);
      builder.c(ProfileFragment.class, profileFragmentComponentBuilderProvider);
      builder.c(InfoFragment.class, infoFragmentComponentBuilderProvider);
      builder.c(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
      builder.c(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
      builder.c(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
      builder.c(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
      builder.c(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
      builder.c(ReviewActivity.class, reviewActivityComponentBuilderProvider);
      builder.c(LearnActivity.class, learnActivityComponentBuilderProvider);
      builder.c(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
      builder.c(AboutActivity.class, aboutActivityComponentBuilderProvider);
      builder.c(FaqActivity.class, faqActivityComponentBuilderProvider);
      builder.c(IntroActivity.class, introActivityComponentBuilderProvider);
      builder.c(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
      builder.c(SettingsActivity.class, settingsActivityComponentBuilderProvider);
      builder.c(SearchActivity.class, searchActivityComponentBuilderProvider);
      builder.c(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
      builder.c(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
      builder.c(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
      builder.c(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
      builder.c(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
      builder.c(SyncWorker.class, syncWorkerComponentBuilderProvider);
      builder.c(BrainStormingFragment.class, brainStormingFragmentComponentBuilderProvider);
      builder.c(CardLessonDetailsFragment.class, cardLessonDetailsFragmentComponentBuilderProvider);
      builder.c(LessonDetailsFragment.class, lessonDetailsFragmentComponentBuilderProvider);
      builder.c(CardReviewDetailsFragment.class, cardReviewDetailsFragmentComponentBuilderProvider);
      builder.c(LessonDetails2Fragment.class, lessonDetails2FragmentComponentBuilderProvider);
      builder.c(LessonFinishedFragment.class, lessonFinishedFragmentComponentBuilderProvider);
      return builder.a();
    }

    public final void initialize(LearnActivity instance) {
      this.brainStormingFragmentComponentBuilderProvider = new f52<BrainStormingFragmentComponent.Builder>() {
        @Override
        public BrainStormingFragmentComponent.Builder get() {
          return new BrainStormingFragmentComponentBuilderImpl();
        }
      };
      this.cardLessonDetailsFragmentComponentBuilderProvider = new f52<CardLessonDetailsFragmentComponent.Builder>() {
        @Override
        public CardLessonDetailsFragmentComponent.Builder get() {
          return new CardLessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetailsFragmentComponentBuilderProvider = new f52<LessonDetailsFragmentComponent.Builder>() {
        @Override
        public LessonDetailsFragmentComponent.Builder get() {
          return new LessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.cardReviewDetailsFragmentComponentBuilderProvider = new f52<CardReviewDetailsFragmentComponent.Builder>() {
        @Override
        public CardReviewDetailsFragmentComponent.Builder get() {
          return new CardReviewDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetails2FragmentComponentBuilderProvider = new f52<LessonDetails2FragmentComponent.Builder>() {
        @Override
        public LessonDetails2FragmentComponent.Builder get() {
          return new LessonDetails2FragmentComponentBuilderImpl();
        }
      };
      this.lessonFinishedFragmentComponentBuilderProvider = new f52<LessonFinishedFragmentComponent.Builder>() {
        @Override
        public LessonFinishedFragmentComponent.Builder get() {
          return new LessonFinishedFragmentComponentBuilderImpl();
        }
      };
    }

    @Override
    public void a(LearnActivity instance) {
      injectMembers(instance);
    }

    public final LearnActivity injectMembers(LearnActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      // The activity gets the 30-entry injector built here, not androidInjector().
      ActivityInjector.injectAndroidInjector(instance, createAndroidInjector());
      return instance;
    }

    public final class LessonFinishedFragmentComponentImpl implements LessonFinishedFragmentComponent {
      public LessonFinishedFragmentComponentImpl(LessonFinishedFragment instance) {
      }

      @Override
      public void a(LessonFinishedFragment instance) {
        injectMembers(instance);
      }

      public final LessonFinishedFragment injectMembers(LessonFinishedFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
      }
    }

    public final class LessonFinishedFragmentComponentBuilderImpl implements LessonFinishedFragmentComponent.Builder {
      @Override
      public LessonFinishedFragmentComponent a(LessonFinishedFragment instance) {
        qn1.b(instance);
        return new LessonFinishedFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetails2FragmentComponentImpl implements LessonDetails2FragmentComponent {
      public LessonDetails2FragmentComponentImpl(LessonDetails2Fragment instance) {
      }

      /**
       * Each fragment injection builds its own TranslationResolver from remote config and a new
       * Locale from createLocale.
       */
      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(LessonDetails2Fragment instance) {
        injectMembers(instance);
      }

      /**
       * booleanPreferenceProvider12 reaches this fragment twice: once inside the WordSpeaker and
       * once injected directly. longPreferenceProvider4 is read nowhere else in this class.
       */
      public final LessonDetails2Fragment injectMembers(LessonDetails2Fragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        LessonDetails2FragmentInjector.injectWordSpeaker(instance, createWordSpeaker());
        LessonDetails2FragmentInjector.injectBooleanPreference(instance, booleanPreferenceProvider12.get());
        LessonDetails2FragmentInjector.injectLongPreference(instance, longPreferenceProvider4.get());
        LessonDetails2FragmentInjector.injectTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class LessonDetails2FragmentComponentBuilderImpl implements LessonDetails2FragmentComponent.Builder {
      @Override
      public LessonDetails2FragmentComponent a(LessonDetails2Fragment instance) {
        qn1.b(instance);
        return new LessonDetails2FragmentComponentImpl(instance);
      }
    }

    public final class CardReviewDetailsFragmentComponentImpl implements CardReviewDetailsFragmentComponent {
      public CardReviewDetailsFragmentComponentImpl(CardReviewDetailsFragment instance) {
      }

      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(CardReviewDetailsFragment instance) {
        injectMembers(instance);
      }

      /**
       * Card fragments get their speaker and resolver through CardFragmentSetters.
       * LessonDetailsFragment uses its own setter class for the same two members.
       */
      public final CardReviewDetailsFragment injectMembers(CardReviewDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        CardFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        CardFragmentSetters.setTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardReviewDetailsFragmentComponentBuilderImpl implements CardReviewDetailsFragmentComponent.Builder {
      @Override
      public CardReviewDetailsFragmentComponent a(CardReviewDetailsFragment instance) {
        qn1.b(instance);
        return new CardReviewDetailsFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetailsFragmentComponentImpl implements LessonDetailsFragmentComponent {
      public LessonDetailsFragmentComponentImpl(LessonDetailsFragment instance) {
      }

      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(LessonDetailsFragment instance) {
        injectMembers(instance);
      }

      public final LessonDetailsFragment injectMembers(LessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        LessonDetailsFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        LessonDetailsFragmentSetters.setTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class LessonDetailsFragmentComponentBuilderImpl implements LessonDetailsFragmentComponent.Builder {
      @Override
      public LessonDetailsFragmentComponent a(LessonDetailsFragment instance) {
        qn1.b(instance);
        return new LessonDetailsFragmentComponentImpl(instance);
      }
    }

    public final class CardLessonDetailsFragmentComponentImpl implements CardLessonDetailsFragmentComponent {
      public CardLessonDetailsFragmentComponentImpl(CardLessonDetailsFragment instance) {
      }

      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(CardLessonDetailsFragment instance) {
        injectMembers(instance);
      }

      public final CardLessonDetailsFragment injectMembers(CardLessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        CardFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        CardFragmentSetters.setTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardLessonDetailsFragmentComponentBuilderImpl implements CardLessonDetailsFragmentComponent.Builder {
      @Override
      public CardLessonDetailsFragmentComponent a(CardLessonDetailsFragment instance) {
        qn1.b(instance);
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
      public void a(BrainStormingFragment instance) {
        injectMembers(instance);
      }

      /**
       * This fragment receives a WordSpeaker but no TranslationResolver, unlike the other detail
       * fragments.
       */
      public final BrainStormingFragment injectMembers(BrainStormingFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        BrainStormingFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        return instance;
      }
    }

    public final class BrainStormingFragmentComponentBuilderImpl implements BrainStormingFragmentComponent.Builder {
      @Override
      public BrainStormingFragmentComponent a(BrainStormingFragment instance) {
        qn1.b(instance);
        return new BrainStormingFragmentComponentImpl(instance);
      }
    }
  }

  public final class LearnActivityComponentBuilderImpl implements LearnActivityComponent.Builder {
    @Override
    public LearnActivityComponent a(LearnActivity instance) {
      qn1.b(instance);
      return new LearnActivityComponentImpl(instance);
    }
  }

  /**
   * Mirrors LearnActivityComponentImpl. It has the same 30-entry injector, the same six fragment
   * components and the same members per fragment.
   */
  public final class ReviewActivityComponentImpl implements ReviewActivityComponent {
    public f52<BrainStormingFragmentComponent.Builder> brainStormingFragmentComponentBuilderProvider;

    public f52<CardLessonDetailsFragmentComponent.Builder> cardLessonDetailsFragmentComponentBuilderProvider;

    public f52<LessonDetailsFragmentComponent.Builder> lessonDetailsFragmentComponentBuilderProvider;

    public f52<CardReviewDetailsFragmentComponent.Builder> cardReviewDetailsFragmentComponentBuilderProvider;

    public f52<LessonDetails2FragmentComponent.Builder> lessonDetails2FragmentComponentBuilderProvider;

    public f52<LessonFinishedFragmentComponent.Builder> lessonFinishedFragmentComponentBuilderProvider;

    public ReviewActivityComponentImpl(ReviewActivity instance) {
      initialize(instance);
    }

    public final in1<Object> createAndroidInjector() {
      return jn1.a(createInjectorMap(), t81.l());
    }

    public final Map<Class<?>, f52<hn1.a<?>>> createInjectorMap() {
      t81.b builder = t81.a();
      builder.c(MainActivity.class, mainActivityComponentBuilderProvider);
      builder.c(SplashActivity.class, splashActivityComponentBuilderProvider);
      builder.c(ProfileFragment.class, profileFragmentComponentBuilderProvider);
      builder.c(InfoFragment.class, infoFragmentComponentBuilderProvider);
      builder.c(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
      builder.c(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
      builder.c(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
      builder.c(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
      builder.c(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
      builder.c(ReviewActivity.class, reviewActivityComponentBuilderProvider);
      builder.c(LearnActivity.class, learnActivityComponentBuilderProvider);
      builder.c(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
      builder.c(AboutActivity.class, aboutActivityComponentBuilderProvider);
      builder.c(FaqActivity.class, faqActivityComponentBuilderProvider);
      builder.c(IntroActivity.class, introActivityComponentBuilderProvider);
      builder.c(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
      builder.c(SettingsActivity.class, settingsActivityComponentBuilderProvider);
      builder.c(SearchActivity.class, searchActivityComponentBuilderProvider);
      builder.c(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
      builder.c(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
      builder.c(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
      builder.c(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
      builder.c(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
      builder.c(SyncWorker.class, syncWorkerComponentBuilderProvider);
      builder.c(BrainStormingFragment.class, brainStormingFragmentComponentBuilderProvider);
      builder.c(CardLessonDetailsFragment.class, cardLessonDetailsFragmentComponentBuilderProvider);
      builder.c(LessonDetailsFragment.class, lessonDetailsFragmentComponentBuilderProvider);
      builder.c(CardReviewDetailsFragment.class, cardReviewDetailsFragmentComponentBuilderProvider);
      builder.c(LessonDetails2Fragment.class, lessonDetails2FragmentComponentBuilderProvider);
      builder.c(LessonFinishedFragment.class, lessonFinishedFragmentComponentBuilderProvider);
      return builder.a();
    }

    public final void initialize(ReviewActivity instance) {
      this.brainStormingFragmentComponentBuilderProvider = new f52<BrainStormingFragmentComponent.Builder>() {
        @Override
        public BrainStormingFragmentComponent.Builder get() {
          return new BrainStormingFragmentComponentBuilderImpl();
        }
      };
      this.cardLessonDetailsFragmentComponentBuilderProvider = new f52<CardLessonDetailsFragmentComponent.Builder>() {
        @Override
        public CardLessonDetailsFragmentComponent.Builder get() {
          return new CardLessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetailsFragmentComponentBuilderProvider = new f52<LessonDetailsFragmentComponent.Builder>() {
        @Override
        public LessonDetailsFragmentComponent.Builder get() {
          return new LessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.cardReviewDetailsFragmentComponentBuilderProvider = new f52<CardReviewDetailsFragmentComponent.Builder>() {
        @Override
        public CardReviewDetailsFragmentComponent.Builder get() {
          return new CardReviewDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetails2FragmentComponentBuilderProvider = new f52<LessonDetails2FragmentComponent.Builder>() {
        @Override
        public LessonDetails2FragmentComponent.Builder get() {
          return new LessonDetails2FragmentComponentBuilderImpl();
        }
      };
      this.lessonFinishedFragmentComponentBuilderProvider = new f52<LessonFinishedFragmentComponent.Builder>() {
        @Override
        public LessonFinishedFragmentComponent.Builder get() {
          return new LessonFinishedFragmentComponentBuilderImpl();
        }
      };
    }

    @Override
    public void a(ReviewActivity instance) {
      injectMembers(instance);
    }

    public final ReviewActivity injectMembers(ReviewActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, createAndroidInjector());
      return instance;
    }

    public final class LessonFinishedFragmentComponentImpl implements LessonFinishedFragmentComponent {
      public LessonFinishedFragmentComponentImpl(LessonFinishedFragment instance) {
      }

      @Override
      public void a(LessonFinishedFragment instance) {
        injectMembers(instance);
      }

      public final LessonFinishedFragment injectMembers(LessonFinishedFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
      }
    }

    public final class LessonFinishedFragmentComponentBuilderImpl implements LessonFinishedFragmentComponent.Builder {
      @Override
      public LessonFinishedFragmentComponent a(LessonFinishedFragment instance) {
        qn1.b(instance);
        return new LessonFinishedFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetails2FragmentComponentImpl implements LessonDetails2FragmentComponent {
      public LessonDetails2FragmentComponentImpl(LessonDetails2Fragment instance) {
      }

      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(LessonDetails2Fragment instance) {
        injectMembers(instance);
      }

      public final LessonDetails2Fragment injectMembers(LessonDetails2Fragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        LessonDetails2FragmentInjector.injectWordSpeaker(instance, createWordSpeaker());
        LessonDetails2FragmentInjector.injectBooleanPreference(instance, booleanPreferenceProvider12.get());
        LessonDetails2FragmentInjector.injectLongPreference(instance, longPreferenceProvider4.get());
        LessonDetails2FragmentInjector.injectTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class LessonDetails2FragmentComponentBuilderImpl implements LessonDetails2FragmentComponent.Builder {
      @Override
      public LessonDetails2FragmentComponent a(LessonDetails2Fragment instance) {
        qn1.b(instance);
        return new LessonDetails2FragmentComponentImpl(instance);
      }
    }

    public final class CardReviewDetailsFragmentComponentImpl implements CardReviewDetailsFragmentComponent {
      public CardReviewDetailsFragmentComponentImpl(CardReviewDetailsFragment instance) {
      }

      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(CardReviewDetailsFragment instance) {
        injectMembers(instance);
      }

      public final CardReviewDetailsFragment injectMembers(CardReviewDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        CardFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        CardFragmentSetters.setTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardReviewDetailsFragmentComponentBuilderImpl implements CardReviewDetailsFragmentComponent.Builder {
      @Override
      public CardReviewDetailsFragmentComponent a(CardReviewDetailsFragment instance) {
        qn1.b(instance);
        return new CardReviewDetailsFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetailsFragmentComponentImpl implements LessonDetailsFragmentComponent {
      public LessonDetailsFragmentComponentImpl(LessonDetailsFragment instance) {
      }

      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(LessonDetailsFragment instance) {
        injectMembers(instance);
      }

      public final LessonDetailsFragment injectMembers(LessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        LessonDetailsFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        LessonDetailsFragmentSetters.setTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class LessonDetailsFragmentComponentBuilderImpl implements LessonDetailsFragmentComponent.Builder {
      @Override
      public LessonDetailsFragmentComponent a(LessonDetailsFragment instance) {
        qn1.b(instance);
        return new LessonDetailsFragmentComponentImpl(instance);
      }
    }

    public final class CardLessonDetailsFragmentComponentImpl implements CardLessonDetailsFragmentComponent {
      public CardLessonDetailsFragmentComponentImpl(CardLessonDetailsFragment instance) {
      }

      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(CardLessonDetailsFragment instance) {
        injectMembers(instance);
      }

      public final CardLessonDetailsFragment injectMembers(CardLessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        CardFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        CardFragmentSetters.setTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardLessonDetailsFragmentComponentBuilderImpl implements CardLessonDetailsFragmentComponent.Builder {
      @Override
      public CardLessonDetailsFragmentComponent a(CardLessonDetailsFragment instance) {
        qn1.b(instance);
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
      public void a(BrainStormingFragment instance) {
        injectMembers(instance);
      }

      public final BrainStormingFragment injectMembers(BrainStormingFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        BrainStormingFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        return instance;
      }
    }

    public final class BrainStormingFragmentComponentBuilderImpl implements BrainStormingFragmentComponent.Builder {
      @Override
      public BrainStormingFragmentComponent a(BrainStormingFragment instance) {
        qn1.b(instance);
        return new BrainStormingFragmentComponentImpl(instance);
      }
    }
  }

  public final class ReviewActivityComponentBuilderImpl implements ReviewActivityComponent.Builder {
    @Override
    public ReviewActivityComponent a(ReviewActivity instance) {
      qn1.b(instance);
      return new ReviewActivityComponentImpl(instance);
    }
  }

  public final class CategoryDetailsActivityComponentImpl implements CategoryDetailsActivityComponent {
    public CategoryDetailsActivityComponentImpl(CategoryDetailsActivity instance) {
    }

    @Override
    public void a(CategoryDetailsActivity instance) {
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
    public CategoryDetailsActivityComponent a(CategoryDetailsActivity instance) {
      qn1.b(instance);
      return new CategoryDetailsActivityComponentImpl(instance);
    }
  }

  /**
   * Also mirrors LearnActivityComponentImpl entry for entry. Keep it in step with the Learn and
   * Review components.
   */
  public final class TrainDetailsActivityComponentImpl implements TrainDetailsActivityComponent {
    public f52<BrainStormingFragmentComponent.Builder> brainStormingFragmentComponentBuilderProvider;

    public f52<CardLessonDetailsFragmentComponent.Builder> cardLessonDetailsFragmentComponentBuilderProvider;

    public f52<LessonDetailsFragmentComponent.Builder> lessonDetailsFragmentComponentBuilderProvider;

    public f52<CardReviewDetailsFragmentComponent.Builder> cardReviewDetailsFragmentComponentBuilderProvider;

    public f52<LessonDetails2FragmentComponent.Builder> lessonDetails2FragmentComponentBuilderProvider;

    public f52<LessonFinishedFragmentComponent.Builder> lessonFinishedFragmentComponentBuilderProvider;

    public TrainDetailsActivityComponentImpl(TrainDetailsActivity instance) {
      initialize(instance);
    }

    public final in1<Object> createAndroidInjector() {
      return jn1.a(createInjectorMap(), t81.l());
    }

    public final Map<Class<?>, f52<hn1.a<?>>> createInjectorMap() {
      t81.b builder = t81.a();
      builder.c(MainActivity.class, mainActivityComponentBuilderProvider);
      builder.c(SplashActivity.class, splashActivityComponentBuilderProvider);
      builder.c(ProfileFragment.class, profileFragmentComponentBuilderProvider);
      builder.c(InfoFragment.class, infoFragmentComponentBuilderProvider);
      builder.c(CatalogFragment.class, catalogFragmentComponentBuilderProvider);
      builder.c(MyWordsFragment.class, myWordsFragmentComponentBuilderProvider);
      builder.c(DashboardFragment.class, dashboardFragmentComponentBuilderProvider);
      builder.c(TrainDetailsActivity.class, trainDetailsActivityComponentBuilderProvider);
      builder.c(CategoryDetailsActivity.class, categoryDetailsActivityComponentBuilderProvider);
      builder.c(ReviewActivity.class, reviewActivityComponentBuilderProvider);
      builder.c(LearnActivity.class, learnActivityComponentBuilderProvider);
      builder.c(LessonCreationActivity.class, lessonCreationActivityComponentBuilderProvider);
      builder.c(AboutActivity.class, aboutActivityComponentBuilderProvider);
      builder.c(FaqActivity.class, faqActivityComponentBuilderProvider);
      builder.c(IntroActivity.class, introActivityComponentBuilderProvider);
      builder.c(IntroLessonActivity.class, introLessonActivityComponentBuilderProvider);
      builder.c(SettingsActivity.class, settingsActivityComponentBuilderProvider);
      builder.c(SearchActivity.class, searchActivityComponentBuilderProvider);
      builder.c(PurchaseActivity.class, purchaseActivityComponentBuilderProvider);
      builder.c(TrainsDetailsActivity.class, trainsDetailsActivityComponentBuilderProvider);
      builder.c(LessonAlarmReceiver.class, lessonAlarmReceiverComponentBuilderProvider);
      builder.c(AlarmBootReceiver.class, alarmBootReceiverComponentBuilderProvider);
      builder.c(AudioDownloadActivity.class, audioDownloadActivityComponentBuilderProvider);
      builder.c(SyncWorker.class, syncWorkerComponentBuilderProvider);
      builder.c(BrainStormingFragment.class, brainStormingFragmentComponentBuilderProvider);
      builder.c(CardLessonDetailsFragment.class, cardLessonDetailsFragmentComponentBuilderProvider);
      builder.c(LessonDetailsFragment.class, lessonDetailsFragmentComponentBuilderProvider);
      builder.c(CardReviewDetailsFragment.class, cardReviewDetailsFragmentComponentBuilderProvider);
      builder.c(LessonDetails2Fragment.class, lessonDetails2FragmentComponentBuilderProvider);
      builder.c(LessonFinishedFragment.class, lessonFinishedFragmentComponentBuilderProvider);
      return builder.a();
    }

    public final void initialize(TrainDetailsActivity instance) {
      this.brainStormingFragmentComponentBuilderProvider = new f52<BrainStormingFragmentComponent.Builder>() {
        @Override
        public BrainStormingFragmentComponent.Builder get() {
          return new BrainStormingFragmentComponentBuilderImpl();
        }
      };
      this.cardLessonDetailsFragmentComponentBuilderProvider = new f52<CardLessonDetailsFragmentComponent.Builder>() {
        @Override
        public CardLessonDetailsFragmentComponent.Builder get() {
          return new CardLessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetailsFragmentComponentBuilderProvider = new f52<LessonDetailsFragmentComponent.Builder>() {
        @Override
        public LessonDetailsFragmentComponent.Builder get() {
          return new LessonDetailsFragmentComponentBuilderImpl();
        }
      };
      this.cardReviewDetailsFragmentComponentBuilderProvider = new f52<CardReviewDetailsFragmentComponent.Builder>() {
        @Override
        public CardReviewDetailsFragmentComponent.Builder get() {
          return new CardReviewDetailsFragmentComponentBuilderImpl();
        }
      };
      this.lessonDetails2FragmentComponentBuilderProvider = new f52<LessonDetails2FragmentComponent.Builder>() {
        @Override
        public LessonDetails2FragmentComponent.Builder get() {
          return new LessonDetails2FragmentComponentBuilderImpl();
        }
      };
      this.lessonFinishedFragmentComponentBuilderProvider = new f52<LessonFinishedFragmentComponent.Builder>() {
        @Override
        public LessonFinishedFragmentComponent.Builder get() {
          return new LessonFinishedFragmentComponentBuilderImpl();
        }
      };
    }

    @Override
    public void a(TrainDetailsActivity instance) {
      injectMembers(instance);
    }

    public final TrainDetailsActivity injectMembers(TrainDetailsActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, createAndroidInjector());
      return instance;
    }

    public final class LessonFinishedFragmentComponentImpl implements LessonFinishedFragmentComponent {
      public LessonFinishedFragmentComponentImpl(LessonFinishedFragment instance) {
      }

      @Override
      public void a(LessonFinishedFragment instance) {
        injectMembers(instance);
      }

      public final LessonFinishedFragment injectMembers(LessonFinishedFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
      }
    }

    public final class LessonFinishedFragmentComponentBuilderImpl implements LessonFinishedFragmentComponent.Builder {
      @Override
      public LessonFinishedFragmentComponent a(LessonFinishedFragment instance) {
        qn1.b(instance);
        return new LessonFinishedFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetails2FragmentComponentImpl implements LessonDetails2FragmentComponent {
      public LessonDetails2FragmentComponentImpl(LessonDetails2Fragment instance) {
      }

      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(LessonDetails2Fragment instance) {
        injectMembers(instance);
      }

      public final LessonDetails2Fragment injectMembers(LessonDetails2Fragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        LessonDetails2FragmentInjector.injectWordSpeaker(instance, createWordSpeaker());
        LessonDetails2FragmentInjector.injectBooleanPreference(instance, booleanPreferenceProvider12.get());
        LessonDetails2FragmentInjector.injectLongPreference(instance, longPreferenceProvider4.get());
        LessonDetails2FragmentInjector.injectTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class LessonDetails2FragmentComponentBuilderImpl implements LessonDetails2FragmentComponent.Builder {
      @Override
      public LessonDetails2FragmentComponent a(LessonDetails2Fragment instance) {
        qn1.b(instance);
        return new LessonDetails2FragmentComponentImpl(instance);
      }
    }

    public final class CardReviewDetailsFragmentComponentImpl implements CardReviewDetailsFragmentComponent {
      public CardReviewDetailsFragmentComponentImpl(CardReviewDetailsFragment instance) {
      }

      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(CardReviewDetailsFragment instance) {
        injectMembers(instance);
      }

      public final CardReviewDetailsFragment injectMembers(CardReviewDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        CardFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        CardFragmentSetters.setTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardReviewDetailsFragmentComponentBuilderImpl implements CardReviewDetailsFragmentComponent.Builder {
      @Override
      public CardReviewDetailsFragmentComponent a(CardReviewDetailsFragment instance) {
        qn1.b(instance);
        return new CardReviewDetailsFragmentComponentImpl(instance);
      }
    }

    public final class LessonDetailsFragmentComponentImpl implements LessonDetailsFragmentComponent {
      public LessonDetailsFragmentComponentImpl(LessonDetailsFragment instance) {
      }

      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(LessonDetailsFragment instance) {
        injectMembers(instance);
      }

      public final LessonDetailsFragment injectMembers(LessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        LessonDetailsFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        LessonDetailsFragmentSetters.setTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class LessonDetailsFragmentComponentBuilderImpl implements LessonDetailsFragmentComponent.Builder {
      @Override
      public LessonDetailsFragmentComponent a(LessonDetailsFragment instance) {
        qn1.b(instance);
        return new LessonDetailsFragmentComponentImpl(instance);
      }
    }

    public final class CardLessonDetailsFragmentComponentImpl implements CardLessonDetailsFragmentComponent {
      public CardLessonDetailsFragmentComponentImpl(CardLessonDetailsFragment instance) {
      }

      public final TranslationResolver createTranslationResolver() {
        return new TranslationResolver(remoteConfigProvider.get(), createLocale());
      }

      public final WordSpeaker createWordSpeaker() {
        return new WordSpeaker(contextProvider.get(), booleanPreferenceProvider12.get());
      }

      @Override
      public void a(CardLessonDetailsFragment instance) {
        injectMembers(instance);
      }

      public final CardLessonDetailsFragment injectMembers(CardLessonDetailsFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        CardFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        CardFragmentSetters.setTranslationResolver(instance, createTranslationResolver());
        return instance;
      }
    }

    public final class CardLessonDetailsFragmentComponentBuilderImpl implements CardLessonDetailsFragmentComponent.Builder {
      @Override
      public CardLessonDetailsFragmentComponent a(CardLessonDetailsFragment instance) {
        qn1.b(instance);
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
      public void a(BrainStormingFragment instance) {
        injectMembers(instance);
      }

      public final BrainStormingFragment injectMembers(BrainStormingFragment instance) {
        FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        BrainStormingFragmentSetters.setWordSpeaker(instance, createWordSpeaker());
        return instance;
      }
    }

    public final class BrainStormingFragmentComponentBuilderImpl implements BrainStormingFragmentComponent.Builder {
      @Override
      public BrainStormingFragmentComponent a(BrainStormingFragment instance) {
        qn1.b(instance);
        return new BrainStormingFragmentComponentImpl(instance);
      }
    }
  }

  public final class TrainDetailsActivityComponentBuilderImpl implements TrainDetailsActivityComponent.Builder {
    @Override
    public TrainDetailsActivityComponent a(TrainDetailsActivity instance) {
      qn1.b(instance);
      return new TrainDetailsActivityComponentImpl(instance);
    }
  }

  /**
   * Fragments registered at app level receive only a new view-model factory. They get no injector,
   * speaker or resolver.
   */
  public final class DashboardFragmentComponentImpl implements DashboardFragmentComponent {
    public DashboardFragmentComponentImpl(DashboardFragment instance) {
    }

    @Override
    public void a(DashboardFragment instance) {
      injectMembers(instance);
    }

    public final DashboardFragment injectMembers(DashboardFragment instance) {
      FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }

  public final class DashboardFragmentComponentBuilderImpl implements DashboardFragmentComponent.Builder {
    @Override
    public DashboardFragmentComponent a(DashboardFragment instance) {
      qn1.b(instance);
      return new DashboardFragmentComponentImpl(instance);
    }
  }

  public final class MyWordsFragmentComponentImpl implements MyWordsFragmentComponent {
    public MyWordsFragmentComponentImpl(MyWordsFragment instance) {
    }

    @Override
    public void a(MyWordsFragment instance) {
      injectMembers(instance);
    }

    public final MyWordsFragment injectMembers(MyWordsFragment instance) {
      FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }

  public final class MyWordsFragmentComponentBuilderImpl implements MyWordsFragmentComponent.Builder {
    @Override
    public MyWordsFragmentComponent a(MyWordsFragment instance) {
      qn1.b(instance);
      return new MyWordsFragmentComponentImpl(instance);
    }
  }

  public final class CatalogFragmentComponentImpl implements CatalogFragmentComponent {
    public CatalogFragmentComponentImpl(CatalogFragment instance) {
    }

    @Override
    public void a(CatalogFragment instance) {
      injectMembers(instance);
    }

    public final CatalogFragment injectMembers(CatalogFragment instance) {
      FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }

  public final class CatalogFragmentComponentBuilderImpl implements CatalogFragmentComponent.Builder {
    @Override
    public CatalogFragmentComponent a(CatalogFragment instance) {
      qn1.b(instance);
      return new CatalogFragmentComponentImpl(instance);
    }
  }

  public final class InfoFragmentComponentImpl implements InfoFragmentComponent {
    public InfoFragmentComponentImpl(InfoFragment instance) {
    }

    @Override
    public void a(InfoFragment instance) {
      injectMembers(instance);
    }

    public final InfoFragment injectMembers(InfoFragment instance) {
      FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }

  public final class InfoFragmentComponentBuilderImpl implements InfoFragmentComponent.Builder {
    @Override
    public InfoFragmentComponent a(InfoFragment instance) {
      qn1.b(instance);
      return new InfoFragmentComponentImpl(instance);
    }
  }

  public final class ProfileFragmentComponentImpl implements ProfileFragmentComponent {
    public ProfileFragmentComponentImpl(ProfileFragment instance) {
    }

    @Override
    public void a(ProfileFragment instance) {
      injectMembers(instance);
    }

    public final ProfileFragment injectMembers(ProfileFragment instance) {
      FragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }

  public final class ProfileFragmentComponentBuilderImpl implements ProfileFragmentComponent.Builder {
    @Override
    public ProfileFragmentComponent a(ProfileFragment instance) {
      qn1.b(instance);
      return new ProfileFragmentComponentImpl(instance);
    }
  }

  public final class SplashActivityComponentImpl implements SplashActivityComponent {
    public SplashActivityComponentImpl(SplashActivity instance) {
    }

    @Override
    public void a(SplashActivity instance) {
      injectMembers(instance);
    }

    /**
     * Receives the usual two members, then booleanPreferenceProvider15, the shared notification
     * scheduler and a ChannelHelper made by createChannelHelper.
     */
    public final SplashActivity injectMembers(SplashActivity instance) {
      ActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      ActivityInjector.injectAndroidInjector(instance, androidInjector());
      SplashActivityInjector.injectBooleanPreference(instance, booleanPreferenceProvider15.get());
      SplashActivityInjector.injectNotificationScheduler(instance, lessonNotificationSchedulerProvider.get());
      SplashActivityInjector.injectChannelHelper(instance, createChannelHelper());
      return instance;
    }
  }

  public final class SplashActivityComponentBuilderImpl implements SplashActivityComponent.Builder {
    @Override
    public SplashActivityComponent a(SplashActivity instance) {
      qn1.b(instance);
      return new SplashActivityComponentImpl(instance);
    }
  }

  public final class MainActivityComponentImpl implements MainActivityComponent {
    public MainActivityComponentImpl(MainActivity instance) {
    }

    @Override
    public void a(MainActivity instance) {
      injectMembers(instance);
    }

    /**
     * MainActivity receives only the view-model factory, through MainActivityInjector. No injector
     * is set here.
     */
    public final MainActivity injectMembers(MainActivity instance) {
      MainActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }

  public final class MainActivityComponentBuilderImpl implements MainActivityComponent.Builder {
    @Override
    public MainActivityComponent a(MainActivity instance) {
      qn1.b(instance);
      return new MainActivityComponentImpl(instance);
    }
  }

  /**
   * The application must be set before build(). build() passes it to qn1.a with Application.class,
   * then creates new instances of all six modules. Two components built this way share no module
   * or provider.
   */
  public static final class Builder implements ComponentBase2.Builder {
    public Application application;

    @Override
    public Builder application(Application application) {
      qn1.b(application);
      this.application = application;
      return this;
    }

    @Override
    public ComponentBase2 build() {
      qn1.a(application, Application.class);
      return new AppComponent(new ServiceModule(), new PreferencesModule(), new SchedulerModule(), new DatabaseModule(), new ClockModule(), new ViewModelModule(), application);
    }
  }
}
