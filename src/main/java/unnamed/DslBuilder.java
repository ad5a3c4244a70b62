package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An adapter set up by a block that adds its delegates (see DashboardController).
 */
public interface DslBuilder<T, D> {
    void configure(Function1<? super ControllerScope<T, D>, Unit> block);
}
