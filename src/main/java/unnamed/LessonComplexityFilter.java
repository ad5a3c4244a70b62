/*
 * Kotlin one-argument function used as a lesson predicate. A lesson passes when no complexity
 * filter is set, or when it has no complexity, or when its complexity equals one of the filter's
 * complexities.
 */
package unnamed;

import com.torroro.words.domain.model.Complexity;
import com.torroro.words.domain.model.word.Lesson;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LessonComplexityFilter extends Lambda implements Function1 {
    public final FilterParams filterParams;

    public LessonComplexityFilter(FilterParams filterParams) {
        // Arity 1 declares to the Kotlin runtime that this function takes exactly one argument.
        super(1);
        this.filterParams = filterParams;
    }

    public final boolean matches(Lesson item) {
        Intrinsics.checkNotNullParameter(item, "item");
        FilterParams params = this.filterParams;
        List complexities;
        if (params != null) {
            complexities = params.getComplexities();
        } else {
            complexities = null;
        }

        boolean result = true;
        boolean noComplexityFilter;
        // A null FilterParams, a null complexity list and an empty list all mean no filtering, so
        // every lesson passes.
        if (complexities != null && !complexities.isEmpty()) {
            noComplexityFilter = false;
        } else {
            noComplexityFilter = true;
        }

        if (noComplexityFilter) {
            return true;
        } else {
            params = this.filterParams;
            Intrinsics.checkNotNull(params);
            List<Complexity> filterComplexity = params.getComplexities();
            if (!(filterComplexity instanceof Collection) || !filterComplexity.isEmpty()) {
                Iterator iterator = filterComplexity.iterator();

                while (iterator.hasNext()) {
                    Complexity complexity = (Complexity) iterator.next();
                    boolean complexityMatches;
                    // A lesson with no complexity matches on the first entry. For example, with a
                    // filter holding A and B, a lesson with B fails at A, matches at B and returns
                    // true; a lesson with C runs through the whole list and gets false.
                    if (item.getComplexity() != null && item.getComplexity() != complexity) {
                        complexityMatches = false;
                    } else {
                        complexityMatches = true;
                    }

                    if (complexityMatches) {
                        return result;
                    }
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public Object invoke(Object p1) {
        return this.matches((Lesson) p1);
    }
}
