package unnamed;

import io.reactivex.functions.Function4;

/**
 * Lets a Kotlin four-argument function serve as RxJava's Function4 (Observable.zip of four
 * sources): the arguments go through unchanged.
 */
public final class Function4Adapter implements Function4 {
    public final kotlin.jvm.functions.Function4 function;

    public Function4Adapter(kotlin.jvm.functions.Function4 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second, Object third, Object fourth) {
        return function.invoke(first, second, third, fourth);
    }
}
