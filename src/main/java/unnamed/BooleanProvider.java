package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A callback without arguments that gives a value of type T (a flag the screen reads when it binds,
 * or {@code Unit} for a plain action); {@link #get} reads it like {@link #invoke}.
 */
public interface BooleanProvider<T> extends Function0<T> {

    default T get() {
        return invoke();
    }
}
