/*
 * Reads the scheduled work specs and finds those whose next run time has passed and whose
 * constraints hold. For each of them it posts a delay_met intent to the dispatcher's main thread.
 * The constraints tracker is created once per instance. On each call it is given the whole
 * scheduled list before any check and is reset after posting, so it holds no specs between calls.
 * mWorkSpecId is passed unchanged with every posted command.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.ConstraintProxy;

import java.util.ArrayList;
import java.util.List;

public class DelayMetWorkScheduler {
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintsCmdHandler");
    public final Context mContext;
    public final AlarmDispatcher mDispatcher;
    public final ConstraintsTracker mWorkConstraintsTracker;
    public final int mWorkSpecId;

    public DelayMetWorkScheduler(Context context, int i, AlarmDispatcher dispatcher) {
        this.mContext = context;
        this.mWorkSpecId = i;
        this.mDispatcher = dispatcher;
        this.mWorkConstraintsTracker = new ConstraintsTracker(this.mContext, null);
    }

    // Posts a delay_met command for every work spec that is due and whose constraints are met.
    public void processDelayMetWorkSpecs() {
        List<WorkSpecEntry> workSpecs = this.mDispatcher.getWorkManager().getWorkDatabase().workSpecDao().getScheduledWork();
        ConstraintProxy.a(this.mContext, workSpecs);
        // The tracker must be loaded with the full list before areAllConstraintsMet is asked about
        // any id in it.
        this.mWorkConstraintsTracker.replace(workSpecs);
        ArrayList<WorkSpecEntry> arrayList = new ArrayList<>(workSpecs.size());
        // One clock reading serves every spec, so all are compared against the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        for (WorkSpecEntry workSpec : workSpecs) {
            String str = workSpec.id;
            // A spec without constraints only needs to be due. For example, a spec whose next run
            // time is 1000 ms is picked once currentTimeMillis is 1000 or more.
            if (currentTimeMillis >= workSpec.calculateNextRunTime() && (!workSpec.hasConstraints() || this.mWorkConstraintsTracker.areAllConstraintsMet(str))) {
                arrayList.add(workSpec);
            }
        }
        // Due specs are collected first and posted in a second pass, so every tracker query
        // finishes before any command is sent.
        for (WorkSpecEntry workSpec2 : arrayList) {
            String str2 = workSpec2.id;
            Intent intent = AlarmCommands.createDelayMetIntent(this.mContext, str2);
            WorkLogger.get().debug(TAG, String.format("Creating a delay_met command for workSpec with id (%s)", str2));
            AlarmDispatcher dispatcher = this.mDispatcher;
            dispatcher.postOnMainThread(new AlarmDispatcher.AddRunnable(dispatcher, intent, this.mWorkSpecId));
        }
        // Clears the specs given by replace, so the tracker holds nothing until the next call.
        this.mWorkConstraintsTracker.reset();
    }
}
