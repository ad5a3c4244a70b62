/*
 * Adapts a Kotlin no-argument function to Runnable. run invokes the function and throws if it
 * returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final Function0 action;

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(), "invoke(...)");
    }

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

}
