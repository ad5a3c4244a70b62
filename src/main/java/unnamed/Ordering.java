/*
 * Comparator base that can be built from any Comparator or chained with a key function; from
 * returns an existing Ordering unchanged instead of wrapping it again, and onResultOf compares
 * values by the results of applying the function.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Comparator;

public abstract class Ordering<T> implements Comparator<T> {
    @CanIgnoreReturnValue
    @Override
    public abstract int compare(T t, T t2);

    public static <T> Ordering<T> from(Comparator<T> comparator) {
        return comparator instanceof Ordering ? (Ordering) comparator : new ComparatorOrdering<>(comparator);
    }

    public <F> Ordering<F> onResultOf(Function<F, ? extends T> function) {
        return new ResultOfOrdering<>(function, this);
    }
}
