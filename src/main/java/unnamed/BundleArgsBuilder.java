/*
 * Writes the start arguments of a lesson fragment into a Bundle. The three constructor values are
 * kept in fields. When the object is called as a one-argument function with a Bundle, they are
 * stored under fixed keys. LessonDetailsFragment's companion calls it on a fresh Bundle, which
 * then becomes the fragment's arguments.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.torroro.words.domain.model.LessonType;

public final class BundleArgsBuilder extends Lambda implements Function1 {

    public final LessonType lessonType;

    public final boolean wordsWithoutDateFilter;

    public final Integer lessonId;

    public BundleArgsBuilder(LessonType lessonType, boolean wordsWithoutDateFilter, Integer lessonId) {
        super(1);
        this.lessonType = lessonType;
        this.wordsWithoutDateFilter = wordsWithoutDateFilter;
        this.lessonId = lessonId;
    }

    @Override
    public Object invoke(Object object) {
        // The argument is cast to Bundle, so any other type fails with a ClassCastException before
        // anything is written.
        this.putArguments((Bundle)object);
        return Unit.INSTANCE;
    }

    public final void putArguments(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "$receiver");
        bundle.putSerializable("extra_lesson_type", this.lessonType);
        bundle.putBoolean("extra_words_without_filter_by_date", this.wordsWithoutDateFilter);
        // lessonId may be null, and it is written under its key all the same.
        bundle.putSerializable("extra_lesson_id", this.lessonId);
    }
}
