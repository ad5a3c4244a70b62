/*
 * Stateless shared helper that keeps, in their original order, the lessons LessonComplexityFilter
 * accepts for the given parameters; a null FilterParams keeps every lesson.
 */
package unnamed;

import com.torroro.words.domain.model.word.Lesson;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class LessonFilter {
    public static final LessonFilter instance = new LessonFilter();

    public final List<Lesson> filterLessons(List<Lesson> mainLessons, FilterParams filterParams) {
        Intrinsics.checkNotNullParameter(mainLessons, "mainLessons");
        return SequencesKt.toList(SequencesKt.filter(CollectionsKt.asSequence(mainLessons), new LessonComplexityFilter(filterParams)));
    }
}
