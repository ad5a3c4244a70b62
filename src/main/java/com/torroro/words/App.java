/*
 * On process start, registers as a lifecycle observer of the whole process, runs the startup
 * helper, applies the stored theme, creates missing notification channels, installs a global
 * RxJava error handler and starts Stetho, then tells the preferences state the app was created. It
 * also hands Dagger its injector through androidInjector(). themePreference, appPreferencesHelper,
 * notificationChannels and the two tracker fields are dereferenced along this path, so they must
 * be set when those steps run.
 */
package com.torroro.words;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.facebook.stetho.Stetho;

import java.util.Iterator;
import java.util.Set;

import dagger.android.HasAndroidInjector;
import unnamed.AnalyticsTracker;
import androidx.lifecycle.LifecycleObserver;
import io.reactivex.functions.Consumer;
import unnamed.CrashReporter;
import unnamed.IgnoredException;
import dagger.android.DispatchingAndroidInjector;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Log2;
import unnamed.PreferencesState;
import androidx.lifecycle.ProcessLifecycleOwner;
import io.reactivex.plugins.RxJavaPlugins;
import unnamed.StackTraceFilter;
import unnamed.StartupHelper;
import unnamed.StringPreference;
import unnamed.ThemeManager;

/**
 * Application class.
 */
public final class App extends Application implements LifecycleObserver, HasAndroidInjector {

  public DispatchingAndroidInjector<Object> androidInjector;
  public PreferencesState appPreferencesHelper;
  public StringPreference themePreference;
  public CrashReporter crashReporter;
  public AnalyticsTracker analyticsHelper;
  public  Set<NotificationChannel> notificationChannels;

  @Override
  public DispatchingAndroidInjector<Object> androidInjector() {
    return androidInjector;
  }

  public final  AnalyticsTracker getAnalyticsHelper() {
    return analyticsHelper;
  }

  public final  CrashReporter getCrashReporter() {
    return crashReporter;
  }

  public final void setRxErrorHandler() {
    RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
      public final void accept(Throwable throwable) {
        // IgnoredException skips analytics and crash reporting but, like every other throwable, is
        // still logged below.
        if (!(throwable instanceof IgnoredException)) {
          AnalyticsTracker analyticsTracker = getAnalyticsHelper();
          String message = throwable.getLocalizedMessage();
          if (message == null) {
            message = "";
          }

          analyticsTracker.sendError("AppError", message);
          getCrashReporter().report(throwable);
        }
        Log2.logMessage(StackTraceFilter.filterStackTrace(throwable));
      }
    });
  }

  public final void createNotificationChannels() {
    // Notification channels exist only from API 26 (Android O), so older devices skip the whole
    // step.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }
    Object systemService = this.getSystemService(NotificationManager.class);
    NotificationManager notificationManager = (NotificationManager) systemService;
    Iterable channels = notificationChannels;
    Iterator iterator = channels.iterator();
    while(iterator.hasNext()) {
      NotificationChannel channel  = (NotificationChannel) iterator.next();

      // Only ids not already registered are created, so repeated launches leave existing channels
      // alone.
      if (notificationManager.getNotificationChannel(channel.getId()) == null) {
        notificationManager.createNotificationChannel(channel);
      }
    }
  }

  public final void initStetho() {
    // Besides starting Stetho with its WebKit inspector and dumpapp, this runs channel creation
    // and the Rx handler setup first.
    createNotificationChannels();
    setRxErrorHandler();
    Stetho.initialize(Stetho.newInitializerBuilder(this).enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this)).enableDumpapp(Stetho.defaultDumperPluginsProvider(this)).build());
  }

  public void onCreate() {
    super.onCreate();
    LifecycleOwner lifecycleProvider = ProcessLifecycleOwner.get();
    lifecycleProvider.getLifecycle().addObserver(this);
    StartupHelper.INSTANCE.init(this);
    ThemeManager themeManager = ThemeManager.INSTANCE;
    // The theme is set from the stored preference right after StartupHelper.init and before the
    // channels, Rx handler and Stetho.
    themeManager.applyTheme(this.themePreference.get());
    initStetho();
    appPreferencesHelper.onAppCreate();
  }

}
