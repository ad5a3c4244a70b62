package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An adapter set up by a block that adds its delegates (see DashboardController).
 */
public interface DslBuilder<T, D> {
    void configure(Function1<? super ControllerScope<T, D>, Unit> block);

    /** The same setup, under the name the search screen calls. */
    default void apply(Function1<? super ControllerScope<T, D>, Unit> block) {
        configure(block);
    }
}
