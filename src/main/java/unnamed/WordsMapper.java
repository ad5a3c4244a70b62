/*
 * Turns a loaded list into a Resource: a list with items becomes success, and an empty list
 * becomes empty.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class WordsMapper<T, R> implements Function<List<? extends Object>, Resource<? extends List<? extends Object>>> {
    public static final WordsMapper instance = new WordsMapper<>();

    @Override
    public final Resource<List<Object>> apply(final List<? extends Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // For example, [a] gives success([a]) and [] gives empty(). A null list is rejected by the
        // check above.
        return !it.isEmpty() ? Resource.Factory.success(it)
                : Resource.Factory.empty();
    }
}
