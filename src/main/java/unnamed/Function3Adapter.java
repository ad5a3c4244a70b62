package unnamed;

import io.reactivex.functions.Function3;

/**
 * Lets a Kotlin three-argument function serve as RxJava's Function3 (Observable.zip of three
 * sources): the arguments go through unchanged.
 */
public final class Function3Adapter implements Function3 {
    public final kotlin.jvm.functions.Function3 function;

    public Function3Adapter(kotlin.jvm.functions.Function3 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second, Object third) {
        return function.invoke(first, second, third);
    }
}
