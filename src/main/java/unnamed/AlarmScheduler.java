/*
 * Schedules and cancels exact wall-clock wakeup alarms for work spec ids. Each work spec keeps one
 * stored integer id, and that id serves as the PendingIntent request code. scheduleAlarm and
 * cancelAlarm read the record through workManager.i().A(), then call setAlarmForId and
 * cancelAlarmForId. Those two rebuild the PendingIntent from the context, the id and the jl.b
 * intent. Both sides must pass matching values, because cancelling finds the alarm only by an
 * equal request code and an equal intent.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class AlarmScheduler {

    public static final String logTag = tk.f("Alarms");

    public static void scheduleAlarm(
            Context context,
            el workManager,
            String workSpecId,
            long triggerAt) {
        om dao = workManager.i().A();

        nm systemIdInfo = dao.b(workSpecId);
        // When a record exists, any pending alarm under its field b is cancelled before the same
        // id is reused, so rescheduling replaces the alarm instead of adding a second one.
        if (systemIdInfo != null) {
            cancelAlarmForId(context, workSpecId, systemIdInfo.b);
            setAlarmForId(context, workSpecId, systemIdInfo.b, triggerAt);
        } else {
            // When there is no record, xm.b() supplies a new id. It is stored through dao.a before
            // the alarm is set, so a later cancelAlarm can find it.
            xm idGenerator = new xm(context);
            int alarmId = idGenerator.b();
            systemIdInfo = new nm(workSpecId, alarmId);
            dao.a(systemIdInfo);
            setAlarmForId(context, workSpecId, alarmId, triggerAt);
        }
    }

    /**
     * Cancels any pending alarm associated with {@code workSpecId} and removes its stored
     * system id.
     */
    public static void cancelAlarm(
            Context context,
            el workManager,
            String workSpecId) {
        om dao = workManager.i().A();

        nm systemIdInfo = dao.b(workSpecId);

        // When no record exists, nothing is cancelled and nothing is removed.
        if (systemIdInfo != null) {
            cancelAlarmForId(context, workSpecId, systemIdInfo.b);
            tk.c().a(logTag,
                    String.format("Removing SystemIdInfo for workSpecId (%s)", workSpecId));
            dao.c(workSpecId);
        }
    }

    /**
     * Schedules an exact RTC wakeup alarm for the given system id.
     */
    public static void setAlarmForId(
            Context context,
            String workSpecId,
            int alarmId,
            long triggerAt) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                jl.b(context, workSpecId), PendingIntent.FLAG_ONE_SHOT);

        if (alarmManager != null) {
            // From KitKat on, set() may defer and batch alarms, so setExact keeps the trigger
            // time. Because of RTC_WAKEUP, triggerAt is in epoch milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
        }
    }

    public static void cancelAlarmForId(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // FLAG_NO_CREATE returns an existing matching PendingIntent or null, so this lookup never
        // creates one.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                jl.b(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE);

        if (pendingIntent != null && alarmManager != null) {
            tk.c().a(
                    logTag,
                    String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }
}
