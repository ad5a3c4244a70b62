package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action given as a Kotlin function.
 */
public final class ActionRunner {
    private ActionRunner() {
    }

    public static void run(Function0<?> action) {
        action.invoke();
    }
}
