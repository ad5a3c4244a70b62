/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction: apply passes both arguments to
 * invoke and returns its result unchanged.
 */
package unnamed;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;

public final class BiFunctionAdapter implements BiFunction {
    public final Function2 function;

    public BiFunctionAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        return function.invoke(first, second);
    }
}
