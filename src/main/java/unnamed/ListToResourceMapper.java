/*
 * Turns a lesson list into a screen state: content wrapping the list when it has items, the empty
 * state when it has none, and a null list throws. The single INSTANCE serves as the map step of a
 * load.
 */
package unnamed;

import com.torroro.words.domain.model.word.Lesson;

import java.util.List;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ListToResourceMapper implements Function<List<? extends Lesson>, LceState<List<Object>>> {

    public static final ListToResourceMapper INSTANCE = new ListToResourceMapper();

    @Override
    public final LceState<List<Object>> apply(List<? extends Lesson> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !it.isEmpty() ? LceState.Companion.content(it) : LceState.Companion.empty();
    }
}
