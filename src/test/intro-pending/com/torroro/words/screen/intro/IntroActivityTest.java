package com.torroro.words.screen.intro;

import static com.torroro.words.screen.intro.IntroScreens.drag;
import static com.torroro.words.screen.intro.IntroScreens.settle;
import static com.torroro.words.screen.intro.IntroScreens.show;
import static com.torroro.words.screen.intro.IntroScreens.swipeBack;
import static com.torroro.words.screen.intro.IntroScreens.swipeForward;
import static com.torroro.words.screen.intro.IntroScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.mohammedalaa.seekbar.RangeSeekBarView;
import com.torroro.words.R;
import com.torroro.words.screen.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import unnamed.SlideViewPager;

/**
 * The first-run intro walked as a user would: Next through the info slides, the language slide
 * that holds the user (Skip hidden, no forward swipe) until a language is tapped, the settings
 * slide's seek bars, Finish, which starts the splash again. The app's own App builds the graph that
 * fills the screen and its slides.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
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
        IntroActivity activity = show(Robolectric.buildActivity(IntroActivity.class).setup().get());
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

        // The settings slide: 20 new words a day, a goal of 15.
        drag((RangeSeekBarView) activity.findViewById(R.id.seekbarNewWords), 20);
        drag((RangeSeekBarView) activity.findViewById(R.id.seekbarPurpose), 15);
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

        swipeBack(pager);
        assertEquals("a swipe back still works", 1, pager.getCurrentItem());
    }

    @Test
    public void supportedLocaleSkipsTheLanguageSlide() {
        prefs.edit().putString("userLocalePreference", "ru").commit();
        IntroActivity activity = show(Robolectric.buildActivity(IntroActivity.class).setup().get());
        assertEquals(3, activity.getViewPager().getAdapter().getCount());
        tap(activity, R.id.buttonSkip);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }
}
