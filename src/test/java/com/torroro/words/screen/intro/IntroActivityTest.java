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
import android.view.ViewGroup;
import android.widget.TextView;

import com.mohammedalaa.seekbar.RangeSeekBarView;
import com.torroro.words.R;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.purchase.ProfileTestApp;
import com.torroro.words.screen.splash.SplashActivity;
import com.torroro.words.start.FromStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import androidx.work.impl.WorkManagerImpl;

import com.torroro.words.data.api.WordsApiClient;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import server.WordsServer;
import unnamed.SlideViewPager;

/**
 * The first-run intro walked as a user would, from the splash on a device whose language the
 * content doesn't come in: Next through the info slides, the language slide that holds the user
 * (Skip hidden, no forward swipe) until a language is tapped, the settings slide's seek bars,
 * Finish, which starts the splash again; choosing es, that splash gets the es database from the
 * content server (stubs' WordsServer) and the main screen shows the es lessons and the goal set.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
public class IntroActivityTest {

    private SharedPreferences prefs;
    private WordsServer server;

    @Before
    public void setUp() throws Exception {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE);
        // A device locale the content does not come in, so the language slide is shown.
        prefs.edit().putString("userLocalePreference", "en").commit();
        // The content server (stubs' WordsServer) and a process with no database or WorkManager opened yet.
        server = new WordsServer(Paths.get("stubs/server/data"));
        prefs.edit().putString(WordsApiClient.BASE_URL_PREFERENCE, "http://127.0.0.1:" + server.start(0) + "/").commit();
        AppDatabase.setInstance(null);
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        AppDatabase db = AppDatabase.getInstance();
        if (db != null) db.close();
        AppDatabase.setInstance(null);
    }

    @Test
    public void firstRunWalkStoresTheChoicesAndStartsTheSplashAgain() throws Exception {
        // A first start from the launcher: the splash opens the intro.
        ProfileTestApp.bindStore(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup();
        FromStart.idle();
        IntroActivity activity = show(FromStart.follow(IntroActivity.class));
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

        // The settings slide: 20 new words a day, a goal of 15 minutes.
        drag((RangeSeekBarView) activity.findViewById(R.id.seekbarNewWords), 20);
        drag((RangeSeekBarView) activity.findViewById(R.id.seekbarPurpose), 15);
        assertEquals(20, prefs.getInt("maxNewWordsPerDayPreference", -1));
        assertEquals(15, prefs.getInt("goalOfTheDayValuePreference", -1));
        assertEquals("About 600 new words a month",
                ((TextView) activity.findViewById(R.id.seekbarNewWordsLbl)).getText().toString());
        assertEquals("15 min a day", ((TextView) activity.findViewById(R.id.seekbarPurposeLbl)).getText().toString());

        // The last slide's Next reads Finish and ends the intro.
        TextView next = activity.findViewById(R.id.buttonNext);
        assertEquals(activity.getString(R.string.finish), next.getText().toString());
        tap(activity, R.id.buttonNext);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The splash again gets the es database from the server and opens the main screen on it.
        Robolectric.buildActivity(SplashActivity.class, started).setup();
        for (int i = 0; i < 400 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);
            FromStart.idle();
        }
        MainActivity main = FromStart.follow(MainActivity.class);
        assertTrue("the dashboard reads the goal set", shows(main.controller.findFragment(1).getView(), "15 min left to today's goal"));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        FromStart.idle();
        View catalog = main.controller.findFragment(2).getView();
        assertTrue("the catalog shows the es lessons", shows(catalog, "Lo básico") && shows(catalog, "Saludos"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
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
