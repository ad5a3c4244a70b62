/*
 * Sets the daily reminder through the Settings dialog, then checks the exact alarm left in
 * Robolectric's AlarmManager shadow. It then calls the alarm and boot receivers directly with the
 * alarm's saved intent to check the notification and the re-armed alarm. reminders() keeps only
 * scheduled alarms whose PendingIntent targets LessonAlarmReceiver, and assertAtHour checks that
 * exactly one remains. The main looper is paused, so setReminder idles through FromStart after the
 * click before it reads the dialog.
 */
package com.torroro.words.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torroro.words.R;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.settings.SettingsActivity;
import com.torroro.words.screen.settings.SettingsScreenTest;
import com.torroro.words.start.FromStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The reminder set in Settings (reached from the start): an exact alarm at the hour picked; the
 * alarm's receiver posts the notification (id 12, opening MainActivity) and sets the next one;
 * the boot receiver sets it again after a reboot; turning reminders off cancels the alarm.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReminderAlarmTest {
    Application app;
    AlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Lets the AlarmManager report that exact alarms may be scheduled, since assertAtHour
        // requires an exact alarm with a zero-length window.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /**
     * Package-private and static so other tests can reuse it. It clicks the notifications row,
     * idles so the dialog fragment is shown, sets the switch and hour picker, and confirms with
     * the dialog's positive button.
     */
    static void setReminder(SettingsActivity settings, boolean enabled, int hour) {
        settings.findViewById(R.id.notificationsContainer).performClick();
        FromStart.idle();
        Dialog dialog = SettingsScreenTest.dialogOf(settings, "NotificationsDialogFragment");
        ((CompoundButton) dialog.findViewById(R.id.notificationsEnabledSwitch)).setChecked(enabled);
        ((NumberPicker) dialog.findViewById(R.id.notificationsHourPicker)).setValue(hour);
        SettingsScreenTest.positive(dialog);
    }

    /** The reminder's alarms (the app's work scheduler may set others). */
    private java.util.List<ShadowAlarmManager.ScheduledAlarm> reminders() {
        java.util.List<ShadowAlarmManager.ScheduledAlarm> found = new java.util.ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent fires = shadowOf(alarm.operation).getSavedIntent();
            // An alarm counts only if its saved intent names LessonAlarmReceiver explicitly.
            // Intents without a component are skipped, which also keeps getClassName off a null
            // component.
            if (fires.getComponent() != null && fires.getComponent().getClassName().equals(LessonAlarmReceiver.class.getName())) {
                found.add(alarm);
            }
        }
        return found;
    }

    private void assertAtHour(int hour) {
        // Exactly one reminder alarm: a second one left behind when the receiver re-arms would
        // fail this count.
        assertEquals(1, reminders().size());
        assertAtHour(reminders().get(0), hour);
    }

    private static void assertAtHour(ShadowAlarmManager.ScheduledAlarm alarm, int hour) {
        assertNotNull(alarm);
        long now = System.currentTimeMillis();
        // Strictly in the future and at most one day ahead, so a 07:00 reminder set at 08:00 must
        // land on tomorrow's 07:00, not today's.
        assertTrue(alarm.getTriggerAtMs() > now);
        assertTrue(alarm.getTriggerAtMs() <= now + TimeUnit.DAYS.toMillis(1));
        // Read back in the default time zone, so the hour must equal the picker value and the
        // minute must be 0.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(0, alarm.getWindowLengthMs()); // exact
    }

    @Test
    public void reminderAtTheHourNotifiesAndIsSetAgain() {
        SettingsActivity settings = SettingsScreenTest.openSettings(FromStart.openMain());
        setReminder(settings, true, 7);
        // The settings row shows the hour in two-digit form, so 7 reads as 07:00.
        assertTrue(((TextView) settings.findViewById(R.id.notifications)).getText().toString().contains("07:00"));
        assertAtHour(7);
        ShadowAlarmManager.ScheduledAlarm alarm = reminders().get(0);
        // This is the intent the alarm would broadcast; it is reused below to call the receiver
        // directly.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LessonAlarmReceiver.class.getName(), fired.getComponent().getClassName());

        // the alarm goes off: the notification is posted and the next alarm set
        new LessonAlarmReceiver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(12);
        assertNotNull(notification);
        // The channel named by the notification must already be registered with the manager,
        // because channel-based platforms do not show notifications on an unknown channel.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // Still exactly one alarm at 7: firing replaced the alarm instead of adding a second.
        assertAtHour(7);

        // a reboot drops the alarm, and the boot receiver sets it again
        alarms.cancel(reminders().get(0).operation);
        assertTrue(reminders().isEmpty());
        // The intent carries only the boot action, so the receiver must get the hour 7 from stored
        // settings itself.
        new AlarmBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertAtHour(7);
    }

    @Test
    public void turningRemindersOffCancelsTheAlarmSetAtTheFirstStart() {
        // the alarm the first start set (SplashActivity), in an earlier run of the app
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3_600_000L, PendingIntent.getBroadcast(app, 100,
                new Intent(app, LessonAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Turning reminders off must remove even this alarm, which was set before Settings opened.
        // The hour passed here is never checked.
        setReminder(SettingsScreenTest.openSettings(FromStart.openMain()), false, 19);
        assertTrue(reminders().isEmpty());
        // Disabling the boot receiver component means boot broadcasts no longer reach it, so
        // nothing re-arms the reminder after a reboot.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, AlarmBootReceiver.class)));
    }
}
