/*
 * RxJava map step that passes a lesson list through the shared LessonFilter using the FilterParams
 * fixed at construction; the untyped apply casts its input to List and delegates.
 */
package unnamed;

import com.torroro.words.domain.model.word.Lesson;

import java.util.List;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class LessonFilterMapper<T, R> implements Function {
	public final FilterParams filterParams;

	public LessonFilterMapper(FilterParams filterParams) {
		this.filterParams = filterParams;
	}

	public final List<Lesson> apply(List<Lesson> it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return LessonFilter.instance.filterLessons(it, this.filterParams);
	}

	@Override
	public Object apply(Object o) {
		return apply((List) o);
	}
}
