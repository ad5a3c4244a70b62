package com.torroro.words.screen.intro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import com.torroro.words.domain.model.Locale;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import unnamed.AnalyticsManager;
import unnamed.AnalyticsTracker;
import unnamed.BooleanPreference;
import unnamed.IntPreference;
import unnamed.LanguageSelectFragment;
import unnamed.LanguageSelectViewModel;
import unnamed.LessonDescriptor;
import unnamed.MapViewModelFactory;
import unnamed.OnboardingActivity;
import unnamed.SlideSettingsFragment;
import unnamed.SlideSettingsViewModel;
import unnamed.StringPreference;

/**
 * Fills what the app's graph injects into the onboarding screens (the view model factory, the
 * language slide's locale preference), from the preference keys of the app's PreferencesModule.
 */
public class IntroTestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                if (activity instanceof OnboardingActivity) {
                    inject((OnboardingActivity) activity);
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    SharedPreferences prefs() {
        return getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE);
    }

    StringPreference userLocalePreference() {
        return new StringPreference(prefs(), "userLocalePreference", Locale.Companion.getDefaultLocale());
    }

    MapViewModelFactory factory() {
        SharedPreferences p = prefs();
        LessonDescriptor descriptor = new LessonDescriptor(
                new BooleanPreference(p, "autoSpeechPreference", true),
                new BooleanPreference(p, "exampleTranslationsPreference", false),
                new BooleanPreference(p, "decrementProgressPreference", false),
                new IntPreference(p, "maxNewWordsPerDayPreference", 10),
                new IntPreference(p, "wordProgressRepeatsPreference", 4),
                new IntPreference(p, "goalOfTheDayValuePreference", 5),
                new BooleanPreference(p, "isNotificationsEnabledPreference", true),
                new IntPreference(p, "sessonNotificationsHoursPreference", 19),
                new StringPreference(p, "themePreference", "light"),
                new IntPreference(p, "maxWordVariantsPreference", 6),
                new BooleanPreference(p, "vibrateEffectEnabled", true));
        AnalyticsTracker analytics = new AnalyticsTracker(new AnalyticsManager(this));
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new HashMap<>();
        creators.put(SlideSettingsViewModel.class, () -> new SlideSettingsViewModel(descriptor, analytics));
        creators.put(LanguageSelectViewModel.class, LanguageSelectViewModel::new);
        return new MapViewModelFactory(creators);
    }

    /** Members of the activity and, as they attach, of its slides. */
    protected void inject(OnboardingActivity activity) {
        MapViewModelFactory factory = factory();
        activity.viewModelFactory = factory;
        ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                        if (f instanceof LanguageSelectFragment) {
                            ((LanguageSelectFragment) f).setViewModelFactory(factory);
                            ((LanguageSelectFragment) f).setUserLocalePreference(userLocalePreference());
                        } else if (f instanceof SlideSettingsFragment) {
                            ((SlideSettingsFragment) f).viewModelFactory = factory;
                        }
                    }
                }, true);
    }
}
