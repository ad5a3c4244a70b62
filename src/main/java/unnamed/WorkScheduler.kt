package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

/**
 * Enqueues SyncWorker through WorkManager (made here with the default configuration when the
 * process has none yet) as one unique work, and reports its state.
 */
class WorkScheduler {

    companion object {
        const val SYNC_WORK = "catalog_sync"
    }

    /** Starts a sync now, in place of any earlier one; the state of this one. */
    fun startSync(context: Context): LiveData<WorkInfo> {
        val workManager = workManager(context)
        val request = OneTimeWorkRequest.Builder(SyncWorker::class.java).build()
        workManager.enqueueUniqueWork(SYNC_WORK, ExistingWorkPolicy.REPLACE, request)
        return workManager.getWorkInfoByIdLiveData(request.id)
    }

    /** Starts a sync in the background unless one is waiting or running. */
    fun scheduleSync(context: Context) {
        workManager(context).enqueueUniqueWork(SYNC_WORK, ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(SyncWorker::class.java).build())
    }

    fun workManager(context: Context): WorkManager {
        val app = context.applicationContext
        return try {
            WorkManager.getInstance(app)
        } catch (e: IllegalStateException) {
            synchronized(WorkScheduler::class.java) {
                try {
                    WorkManager.getInstance(app)
                } catch (again: IllegalStateException) {
                    WorkManager.initialize(app, Configuration.Builder().build())
                    WorkManager.getInstance(app)
                }
            }
        }
    }
}
