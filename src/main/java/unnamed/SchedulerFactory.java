/*
 * Picks a scheduler by API level and sets the two system service flags to match. scheduleWork
 * reads a batch of work specs in one database transaction and stamps each with a single timestamp.
 * Only after that transaction closes does it hand the batch to every given scheduler.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;

/**
 * Creates the scheduler for the device's API level and hands pending work to schedulers.
 */

public class SchedulerFactory {

    public static final String TAG = tk.f("Schedulers");

    @SuppressLint("NewApi")
    public static bl createBestScheduler(Context context, el configuration) {

        bl scheduler;
        boolean hasSystemAlarmService;

        // API 23 is the cutoff: 23 and above get ql with a true flag for SystemJobService, lower
        // levels get nl, and the later SystemAlarmService call receives the inverse flag, e.g.
        // true on API 21.
        if (Build.VERSION.SDK_INT >= 23) {
            scheduler = new ql(context, configuration);
            ym.a(context, SystemJobService.class, true);
            tk.c().a(TAG, "Created SystemJobScheduler and enabled SystemJobService");
            hasSystemAlarmService = false;
        } else {
            scheduler = new nl(context);
            tk.c().a(TAG, "Created SystemAlarmScheduler");
            hasSystemAlarmService = true;
        }

        // SystemAlarmService is enabled only when SystemJobService is not used.
        ym.a(context, SystemAlarmService.class, hasSystemAlarmService);

        return scheduler;
    }

    public static void scheduleWork(ok config, WorkDatabase workDatabase, List<bl> schedulers) {

        // Returns before touching the database when there is nothing to hand work to.
        if ((schedulers == null) || (schedulers.size() == 0)) return;

        List<qm> requests = null;

        final rm requestDao = workDatabase.B();
        // The commit needs setTransactionSuccessful; if the read or any update throws, the finally
        // block ends the transaction without it, and the updates are rolled back.
        workDatabase.beginTransaction();
        try {

            requests = requestDao.c(config.d());

            if (requests != null && requests.size() > 0) {

                // Pass each entry's id with the current time to the DAO.
                final long now = System.currentTimeMillis();

                // All entries share the one timestamp taken before the loop.
                for (qm workSpec : requests) {
                    requestDao.b(workSpec.a, now);
                }
            }

            workDatabase.setTransactionSuccessful();

        } finally {
            workDatabase.endTransaction();
        }

        if (requests != null && requests.size() > 0) {

            // One array is built, and the same instance goes to every scheduler.
            qm[] eligibleWorkSpecsArray = requests.toArray(new qm[0]);

            // Delegate to the underlying schedulers.
            for (bl scheduler : schedulers) {
                scheduler.a(eligibleWorkSpecsArray);
            }
        }
    }
}
