/*
 * Rx mapping function that turns a list of integers into its first element, or 0 when the list is
 * empty or its first element is null. The untyped apply casts its argument and delegates to the
 * typed one.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FirstValueMapper<T, R> implements Function {
    public static final FirstValueMapper INSTANCE = new FirstValueMapper();

    public final Integer apply(List<Integer> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Integer firstOrNull = CollectionsKt.firstOrNull(it);
        return firstOrNull != null ? firstOrNull.intValue() : 0;
    }

    @Override
    public Object apply(Object t) {
        return apply((List) t);
    }
}
