package com.torroro.words.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import unnamed.IntPreference;
import unnamed.LongPreference;

/**
 * The reminder: LessonNotificationScheduler sets an exact alarm at the stored hour; the alarm's
 * receiver posts the notification (id 12, opening MainActivity) and sets the next one; the boot
 * receiver sets it again. The receivers get the scheduler through AndroidInjection as in the app
 * (here from a test application). Looked up by name: skipped until the scheduler (which waits for
 * MainActivity) is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReminderAlarmTest.InjectingApp.class)
public class ReminderAlarmTest {
    static final String SCHEDULER = "unnamed.LessonNotificationScheduler";
    static final String CHANNEL = "learn_words_channel";
    static final String ALARM_RECEIVER = "com.torroro.words.notifications.LessonAlarmReceiver";
    static final String BOOT_RECEIVER = "com.torroro.words.notifications.AlarmBootReceiver";

    static Object scheduler;

    /** Hands the receivers the scheduler, as the app's graph does. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                try {
                    instance.getClass().getField("notificationNotifier").set(instance, scheduler);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            };
        }
    }

    static boolean present(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    private static void call(Object target, String method) throws Exception {
        target.getClass().getMethod(method).invoke(target);
    }

    private static BroadcastReceiver receiver(String name) throws Exception {
        return (BroadcastReceiver) Class.forName(name).getConstructor().newInstance();
    }

    private static void assertAtHour(ShadowAlarmManager.ScheduledAlarm alarm, int hour) {
        assertNotNull(alarm);
        long now = System.currentTimeMillis();
        assertTrue(alarm.getTriggerAtMs() > now);
        assertTrue(alarm.getTriggerAtMs() <= now + TimeUnit.DAYS.toMillis(1));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(0, alarm.getWindowLengthMs()); // exact
    }

    @Test
    public void reminderAtTheHourNotifiesAndIsSetAgain() throws Exception {
        assumeTrue("LessonNotificationScheduler not in the build yet", present(SCHEDULER)
                && present(ALARM_RECEIVER));
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.createNotificationChannel(new NotificationChannel(CHANNEL, "Lessons", NotificationManager.IMPORTANCE_DEFAULT));
        SharedPreferences prefs = app.getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE);
        IntPreference hours = new IntPreference(prefs, "sessonNotificationsHoursPreference", 19);
        hours.setValue(8);
        scheduler = Class.forName(SCHEDULER)
                .getConstructor(Context.class, LongPreference.class, IntPreference.class, String.class)
                .newInstance(app, new LongPreference(prefs, "lastLaunchPreference", 0L), hours, CHANNEL);

        // enabling the reminder at 08:00
        call(scheduler, "scheduleAlarm");
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertAtHour(alarm, 8);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ALARM_RECEIVER, fired.getComponent().getClassName());

        // the alarm goes off: the notification is posted and the next alarm set
        receiver(ALARM_RECEIVER).onReceive(app, fired);
        Notification notification = shadowOf(notifications).getNotification(12);
        assertNotNull(notification);
        assertEquals(CHANNEL, notification.getChannelId());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.torroro.words.screen.main.MainActivity", opens.getComponent().getClassName());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertAtHour(shadowOf(alarms).getNextScheduledAlarm(), 8);

        // after a reboot the alarm is gone and the boot receiver sets it again
        call(scheduler, "cancelAlarm");
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        receiver(BOOT_RECEIVER).onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertAtHour(shadowOf(alarms).getNextScheduledAlarm(), 8);
    }
}
