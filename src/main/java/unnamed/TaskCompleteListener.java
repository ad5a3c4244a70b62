/*
 * Adapts a Play services Task completion callback to ServiceHandler. Whenever the task finishes,
 * whether it succeeded, failed or was cancelled, onTaskComplete is called without the task or its
 * result.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {

    public final ServiceHandler completionHandler;

    public TaskCompleteListener(ServiceHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onComplete(Task task) {
        completionHandler.onTaskComplete();
    }
}
