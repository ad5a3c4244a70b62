package com.torroro.words.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The splash's two routes with the real App and its graph: a first start (flag set) schedules the
 * reminder, clears the flag and opens the intro; a later start (flag cleared, the ru database
 * bundled, so ready) opens the main screen; after a reboot the boot receiver, filled from the same
 * graph, schedules the reminder again. The classes are looked up by name, so this compiles
 * while the start chain is still off the build, and is skipped until App and SplashActivity are in.
 */
public class SplashRouteTest {

    static final String SPLASH = "com.torroro.words.screen.splash.SplashActivity";

    @Test
    public void routes() {
        assumeTrue("start chain not in the build yet", present("com.torroro.words.App") && present(SPLASH));
        Result result = new JUnitCore().run(Routes.class);
        if (!result.wasSuccessful()) {
            throw new AssertionError(result.getFailures().get(0).getTrace());
        }
        assertEquals(3, result.getRunCount());
    }

    static boolean present(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @LooperMode(LooperMode.Mode.PAUSED)
    public static class Routes {

        static SharedPreferences prefs() {
            return RuntimeEnvironment.getApplication().getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE);
        }

        @SuppressWarnings("unchecked")
        static Intent launchSplash() throws Exception {
            Class<? extends Activity> splash = (Class<? extends Activity>) Class.forName(SPLASH);
            Robolectric.buildActivity(splash).setup();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Application app = RuntimeEnvironment.getApplication();
            return shadowOf(app).getNextStartedActivity();
        }

        @Test
        public void firstStartSchedulesTheReminderAndOpensTheIntro() throws Exception {
            Intent next = launchSplash();
            assertNotNull(next);
            assertEquals("com.torroro.words.screen.intro.IntroActivity", next.getComponent().getClassName());
            assertFalse(prefs().getBoolean("firstLoadingPreference", true));
            AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
            assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        }

        @Test
        public void bootReceiverFromTheGraphSchedulesTheReminder() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName("com.torroro.words.notifications.AlarmBootReceiver")
                    .getDeclaredConstructor().newInstance();
            receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
            AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        }

        @Test
        public void laterStartWithTheDatabaseReadyOpensMain() throws Exception {
            prefs().edit().putBoolean("firstLoadingPreference", false).putString("userLocalePreference", "ru").commit();
            Intent next = launchSplash();
            assertNotNull(next);
            assertEquals("com.torroro.words.screen.main.MainActivity", next.getComponent().getClassName());
        }
    }
}
