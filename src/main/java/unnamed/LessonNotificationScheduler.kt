/*
 * Shows the lesson reminder notification and sets a one-shot alarm that broadcasts to
 * LessonAlarmReceiver at the next trigger time. The trigger time comes from the hour preference.
 * Each alarm call builds a broadcast PendingIntent with request code 100, and cancelAlarm rebuilds
 * that same intent so the system can match and cancel it. Because the alarms are one-shot, a
 * further reminder exists only when scheduleAlarm runs again, as showAndSchedule does.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.torroro.words.R
import com.torroro.words.notifications.LessonAlarmReceiver
import com.torroro.words.screen.main.MainActivity
import java.util.Calendar
import java.util.Date

class LessonNotificationScheduler(
    val context: Context,
    lastLaunchPreference: LongPreference,
    private val lessonNotificationsHoursPreference: IntPreference,
    private var learnChannel: String) {
    private var alarmManager: AlarmManager? = null
    private var pendingIntent: PendingIntent? = null

    /**
     * setAutoCancel removes the notification once the user taps it.
     */
    private fun buildNotification(context: Context, intent: PendingIntent) =
            NotificationCompat.Builder(context, learnChannel)
                    .setContentIntent(intent)
                    .setSmallIcon(R.drawable.ic_material_product_icon_black)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.notifications_lesson_title))
                    .setAutoCancel(true)

    /**
     * Adds the preference's hours to the calendar after CalendarUtils.prepare. If that moment has
     * already passed, it moves on one day: a result of 08:00 when it is now 10:00 becomes 08:00
     * tomorrow.
     */
    private fun computeNextTriggerMillis() = Calendar.getInstance().run {
        CalendarUtils.prepare(this)
        add(Calendar.HOUR_OF_DAY, lessonNotificationsHoursPreference.getValue())
        if (this.timeInMillis < Date().time) {
            add(Calendar.DAY_OF_MONTH, 1)
        }
        timeInMillis
    }

    fun showNotification() {
        val resultIntent = Intent(context, MainActivity::class.java)
        // Tapping starts MainActivity in a fresh task, clearing any activities already in it.
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE declares the intent read-only; Android 12 and later require every
        // PendingIntent to state mutable or immutable.
        val resultPendingIntent = PendingIntent.getActivity(context,
            100, resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = buildNotification(context, resultPendingIntent).build()


        // The fixed id 12 makes each new reminder replace the one already shown.
        NotificationManagerCompat.from(context).notify(12, notification)
    }

    fun showAndSchedule() {
        showNotification()
        scheduleAlarm()
    }

    fun cancelAlarm() {
        // The alarm may have been set by an earlier run of the app (both fields start null), so
        // the matching PendingIntent is made again here.
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        pendingIntent = PendingIntent.getBroadcast(context, 100, Intent(context, LessonAlarmReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager?.cancel(pendingIntent!!)
    }

    fun scheduleAlarm() {
        val nextTriggerMillis = computeNextTriggerMillis()
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val myIntent = Intent(context, LessonAlarmReceiver::class.java)
        // Because the request code and intent are the same each time, setting the alarm again
        // replaces the earlier one rather than adding a second.
        pendingIntent = PendingIntent.getBroadcast(context, 100, myIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // setExactAndAllowWhileIdle lets the alarm fire during Doze on API 23 and above.
        // From Android 12 on exact alarms need the user's grant (not given by default from 14 on):
        // without it setExact throws, so the reminder is set inexactly instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager?.canScheduleExactAlarms() == false) {
            alarmManager?.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTriggerMillis, pendingIntent!!)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager?.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTriggerMillis, pendingIntent!!)
        } else {
            alarmManager?.setExact(AlarmManager.RTC_WAKEUP, nextTriggerMillis, pendingIntent!!)
        }
    }
}
