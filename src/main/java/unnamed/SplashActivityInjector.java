/*
 * Static setters that write each dependency straight into one SplashActivity field, one method per
 * field. They do no checks, so a null argument is stored as null.
 */
package unnamed;

import com.torroro.words.screen.splash.SplashActivity;

public final class SplashActivityInjector {
    public static void injectAlarmBootReceiverHelper(SplashActivity instance, AlarmBootReceiverHelper alarmBootReceiverHelper) {
        instance.alarmBootReceiverHelper = alarmBootReceiverHelper;
    }

    public static void injectFirstLoading(SplashActivity instance, BooleanPreference firstLoading) {
        instance.firstLoading = firstLoading;
    }

    public static void injectNotificationNotifier(SplashActivity instance, LessonNotificationScheduler notificationNotifier) {
        instance.notificationNotifier = notificationNotifier;
    }
}
