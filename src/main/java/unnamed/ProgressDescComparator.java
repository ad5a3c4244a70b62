/*
 * Swaps the arguments of the ascending comparison, so higher progress comes first and a null
 * progress comes last.
 */
package unnamed;

import com.torroro.words.domain.model.word.Lesson;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ProgressDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return ComparisonsKt.compareValues(((Lesson)t1).getProgress(), ((Lesson)t).getProgress());
    }
}
