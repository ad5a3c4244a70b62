/*
 * Schedules and cancels work by building an intent with SystemAlarmIntents and starting a service
 * with it through the application context. schedule handles its work specs one at a time, in
 * argument order, and logs each id before sending its intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class SystemAlarmScheduler implements Scheduler {
    public static final String TAG = Logger.tagWithPrefix("SystemAlarmScheduler");

    public final Context context;

    public SystemAlarmScheduler(Context context) {
        // Keeps the application context rather than the caller's, since the application context
        // lives as long as the app.
        this.context = context.getApplicationContext();
    }

    @Override
    public void schedule(WorkSpec... workSpecs) {
        for (WorkSpec workSpec : workSpecs) {
            scheduleWorkSpec(workSpec);
        }
    }

    public final void scheduleWorkSpec(WorkSpec workSpec) {
        Logger.get().debug(TAG, String.format("Scheduling work with workSpecId %s", workSpec.id));
        Intent intent = SystemAlarmIntents.createScheduleWorkIntent(context, workSpec.id);
        context.startService(intent);
    }

    @Override
    public void cancel(String workSpecId) {
        Intent intent = SystemAlarmIntents.createStopWorkIntent(context, workSpecId);
        context.startService(intent);
    }
}
