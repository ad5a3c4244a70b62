package com.torroro.words.screen.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import com.mohammedalaa.seekbar.RangeSeekBarView;
import com.torroro.words.R;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.screen.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import unnamed.AnalyticsManager;
import unnamed.AnalyticsTracker;
import unnamed.BooleanPreference;
import unnamed.IntPreference;
import unnamed.IntroLocaleUpdater;
import unnamed.LanguageSelectFragment;
import unnamed.LanguageSelectViewModel;
import unnamed.LessonDescriptor;
import unnamed.MapViewModelFactory;
import unnamed.SlideSettingsFragment;
import unnamed.SlideSettingsViewModel;
import unnamed.SlideViewPager;
import unnamed.StringPreference;

/**
 * The first-run intro walked as a user would: Next through the info slides, the language slide
 * that holds the user (Skip hidden, no forward swipe) until a language is tapped, the settings
 * slide's seek bars, Finish. The graph's bindings for these screens are filled in by
 * {@link IntroTestApp} from the same preference keys the app's PreferencesModule uses.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = IntroActivityTest.IntroTestApp.class, qualifiers = "w411dp-h891dp")
public class IntroActivityTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE);
        // A device locale the content does not come in, so the language slide is shown.
        prefs.edit().putString("userLocalePreference", "en").commit();
    }

    @Test
    public void firstRunWalkStoresTheChoicesAndStartsTheSplashAgain() {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        IntroActivity activity = show(controller.get());
        SlideViewPager pager = activity.getViewPager();
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        tap(activity, R.id.buttonNext);
        assertEquals(1, pager.getCurrentItem());
        tap(activity, R.id.buttonNext);
        assertEquals(2, pager.getCurrentItem());

        // The language slide: pick Spanish.
        View spanish = activity.findViewById(R.id.spainLanguageTv);
        assertNotNull("the language slide is on screen", spanish);
        spanish.performClick();
        settle();
        assertEquals("es", prefs.getString("userLocalePreference", null));
        assertEquals("the pager moves on to the settings slide", 3, pager.getCurrentItem());

        // The settings slide: drag the new-words bar to 20 a day and the goal bar to 15.
        RangeSeekBarView newWords = activity.findViewById(R.id.seekbarNewWords);
        RangeSeekBarView goal = activity.findViewById(R.id.seekbarPurpose);
        drag(newWords, 20);
        drag(goal, 15);
        assertEquals(20, prefs.getInt("maxNewWordsPerDayPreference", -1));
        assertEquals(15, prefs.getInt("goalOfTheDayValuePreference", -1));
        assertEquals("About 600 new words a month",
                ((TextView) activity.findViewById(R.id.seekbarNewWordsLbl)).getText().toString());
        assertEquals("15 words a day", ((TextView) activity.findViewById(R.id.seekbarPurposeLbl)).getText().toString());

        // The last slide's Next reads Finish and ends the intro.
        TextView next = activity.findViewById(R.id.buttonNext);
        assertEquals(activity.getString(R.string.finish), next.getText().toString());
        tap(activity, R.id.buttonNext);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageSlideHidesSkipAndHoldsThePagerUntilAChoice() {
        IntroActivity activity = show(Robolectric.buildActivity(IntroActivity.class).setup().get());
        SlideViewPager pager = activity.getViewPager();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buttonSkip).getVisibility());
        swipeForward(pager);
        assertEquals("a forward swipe on an info slide moves on", 1, pager.getCurrentItem());
        tap(activity, R.id.buttonNext);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buttonNext).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pageIndicator).getVisibility());

        swipeForward(pager);
        assertEquals("a forward swipe on the language slide stays there", 2, pager.getCurrentItem());
        pager.goToNext();
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("en", prefs.getString("userLocalePreference", null));

        // A swipe back still works.
        swipeBack(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void supportedLocaleSkipsTheLanguageSlide() {
        prefs.edit().putString("userLocalePreference", "ru").commit();
        IntroActivity activity = show(Robolectric.buildActivity(IntroActivity.class).setup().get());
        assertEquals(3, activity.getViewPager().getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonSkip).getVisibility());
        tap(activity, R.id.buttonSkip);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void lessonIntroShowsThreeSlidesAndCloses() {
        IntroLessonActivity activity = show(Robolectric.buildActivity(IntroLessonActivity.class).setup().get());
        assertEquals(3, activity.getViewPager().getAdapter().getCount());
        assertEquals("Pick the words", ((TextView) activity.findViewById(R.id.txt_title_slide)).getText().toString());
        tap(activity, R.id.buttonNext);
        tap(activity, R.id.buttonNext);
        TextView next = activity.findViewById(R.id.buttonNext);
        assertEquals("Got it", next.getText().toString());
        tap(activity, R.id.buttonNext);
        assertTrue(activity.isFinishing());
    }

    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertEquals("a user can only tap what is shown", View.VISIBLE, view.getVisibility());
        view.performClick();
        settle();
    }

    private static View shown;

    /** Lets time pass, drawing frames so that scrolls and fades run as on a device. */
    private static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (shown != null && shown.getWidth() > 0) {
                shown.draw(new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private static <T extends Activity> T show(T activity) {
        shown = activity.getWindow().getDecorView();
        settle();
        return activity;
    }

    /** Touch down on the bar, move to the value, lift: the listener sees start, progress, stop. */
    private static void drag(RangeSeekBarView bar, int value) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setValue(value);
        listener.onStopTrackingTouch(bar);
        settle();
    }

    private static void swipeForward(View pager) {
        swipe(pager, pager.getWidth() * 0.9f, pager.getWidth() * 0.1f);
    }

    private static void swipeBack(View pager) {
        swipe(pager, pager.getWidth() * 0.1f, pager.getWidth() * 0.9f);
    }

    private static void swipe(View pager, float fromX, float toX) {
        float y = pager.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            float x = fromX + (toX - fromX) * i / 10f;
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, toX, y, 0));
        settle();
    }

    /**
     * Fills what the app's graph injects into the intro screens: the view model factory, the
     * locale, and the language slide's locale preference.
     */
    public static class IntroTestApp extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityPreCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                    inject(activity);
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

        private SharedPreferences prefs() {
            return getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE);
        }

        private StringPreference userLocalePreference() {
            return new StringPreference(prefs(), "userLocalePreference", Locale.Companion.getDefaultLocale());
        }

        private MapViewModelFactory factory() {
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

        private void inject(Activity activity) {
            if (!(activity instanceof unnamed.OnboardingActivity)) {
                return;
            }
            MapViewModelFactory factory = factory();
            ((unnamed.OnboardingActivity) activity).viewModelFactory = factory;
            if (activity instanceof IntroActivity) {
                IntroLocaleUpdater.setLocale((IntroActivity) activity, new Locale(userLocalePreference()));
            }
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
}
