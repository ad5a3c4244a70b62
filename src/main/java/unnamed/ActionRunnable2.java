/*
 * Wraps a Kotlin no-argument function as a Runnable; each run invokes it and throws if the
 * function returns null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable2 implements Runnable {
    public final Function0 action;

    public ActionRunnable2(Function0 action2) {
        this.action = action2;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(), "invoke(...)");
    }
}
