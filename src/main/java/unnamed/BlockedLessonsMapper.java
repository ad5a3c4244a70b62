/*
 * RxJava map step that recomputes each lesson's blocked flag from the pro-version status fixed at
 * construction. Each lesson is changed in place through setBlocked and added, in input order, to a
 * new list of the same size, so an empty input gives an empty list.
 */
package unnamed;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.LessonKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BlockedLessonsMapper<T, R> implements Function {
	public final boolean isProVersion;

	public BlockedLessonsMapper(boolean isProVersion) {
		this.isProVersion = isProVersion;
	}

	public final List<Lesson> apply(List<Lesson> it) {
		Intrinsics.checkNotNullParameter(it, "it");
		List $receiver$iv = it;
		Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($receiver$iv, 10));
		Iterator iterator = $receiver$iv.iterator();
		while (iterator.hasNext()) {
			Lesson item$iv$iv = (Lesson) iterator.next();
			item$iv$iv.setBlocked(LessonKt.isLessonBlocked(item$iv$iv, this.isProVersion));
			destination$iv$iv.add(item$iv$iv);
		}
		return (List) destination$iv$iv;
	}

	@Override
	public Object apply(Object o) {
		// The raw Function interface calls this untyped overload, which casts and delegates, so an
		// input that is not a List throws ClassCastException.
		return apply((List) o);
	}
}
