package unnamed;

import com.torroro.words.screen.splash.SplashActivity;

/**
 * Each method writes one dependency straight into a SplashActivity field. Nothing is checked, so a
 * null argument is stored as is.
 */
public final class SplashActivityInjector {
    public static void injectAlarmBootReceiverHelper(SplashActivity instance, ti0 alarmBootReceiverHelper) {
        instance.k = alarmBootReceiverHelper;
    }

    public static void injectFirstLoading(SplashActivity instance, z70 firstLoading) {
        instance.i = firstLoading;
    }

    public static void injectNotificationNotifier(SplashActivity instance, wi0 notificationNotifier) {
        instance.j = notificationNotifier;
    }
}
