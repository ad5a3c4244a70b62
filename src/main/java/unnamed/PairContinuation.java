/*
 * Task continuation that passes a stored Pair and the finished task to a handler, then returns the
 * task.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class PairContinuation implements Continuation {
    public final PairTaskHandler handler;
    public final Pair pair;

    public PairContinuation(PairTaskHandler handler2, Pair pair2) {
        this.handler = handler2;
        this.pair = pair2;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Called once the task completes, whether it succeeded or failed; the handler has to check
        // the task's state itself.
        this.handler.handle(this.pair, task);
        // Returns the task itself, so the task chained after this one yields the original task as
        // its result.
        return task;
    }
}
