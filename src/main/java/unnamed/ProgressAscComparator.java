/*
 * Orders lessons by ascending progress through compareValues, which sorts a null progress first.
 * Elements must be Lesson instances or the cast fails.
 */
package unnamed;

import com.torroro.words.domain.model.word.Lesson;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ProgressAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return ComparisonsKt.compareValues(((Lesson)t).getProgress(), ((Lesson)t1).getProgress());
    }
}
