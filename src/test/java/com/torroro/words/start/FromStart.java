package com.torroro.words.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.purchase.ProfileTestApp;
import com.torroro.words.screen.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The way into the app for the screens' tests, with the real App and its graph: a returning user
 * (the intro done, the ru lessons bundled) starts the app, the splash opens the main screen, and
 * each tap's started activity is opened as the system would open it.
 */
public final class FromStart {
    private FromStart() {
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE);
    }

    /** Lets the main looper run the posted work (and the view models' background results). */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Starts the app from its launcher activity and returns the main screen it opens. As in a new
     * process, the app's database is opened anew (its instance is static, kept across tests).
     */
    public static MainActivity openMain() {
        AppDatabase.setInstance(null);
        prefs().edit().putBoolean("firstLoadingPreference", false).putString("userLocalePreference", "ru").commit();
        ProfileTestApp.bindStore(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        return follow(MainActivity.class);
    }

    /** Opens the activity started last (by the user's tap), which must be of the given type. */
    public static <T extends Activity> T follow(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }
}
