/*
 * Concatenates two lists into a new ArrayList, with every element of the first list before the
 * second, as the combiner for Observable.combineLatest; WordSearcher.search uses the shared
 * instance to place lesson rows ahead of word rows, and neither input is modified.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;

public final class ListCombiner<T1, T2, R> implements BiFunction<List<Object>, List<Object>, List<Object>> {
    public static final ListCombiner instance = new ListCombiner();

    @Override
    public final List<Object> apply(List<Object> lessons, List<Object> words) {
        Intrinsics.checkNotNullParameter(lessons, "lessons");
        Intrinsics.checkNotNullParameter(words, "words");
        List<Object> arrayList = new ArrayList();
        arrayList.addAll(lessons);
        arrayList.addAll(words);
        return arrayList;
    }
}
