/*
 * Writes a nullable lesson id and a date-filter flag into an arguments Bundle under the keys
 * BrainStormingFragment reads back. It works as a one-argument function, so a factory can apply it
 * to a fresh Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsInitializer extends Lambda implements Function1 {
    public final Integer lessonId;
    public final boolean wordsWithoutDateFilter;

    public ArgumentsInitializer(Integer lessonId, boolean wordsWithoutDateFilter) {
        super(1);
        this.lessonId = lessonId;
        this.wordsWithoutDateFilter = wordsWithoutDateFilter;
    }

    public final void putArguments(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "$receiver");
        // Storing the Integer as a Serializable keeps a null id as a value. The reader casts
        // getSerializable back to Integer.
        bundle.putSerializable("extra_lesson_id", (Serializable) this.lessonId);
        bundle.putBoolean("extra_words_without_filter_by_date", this.wordsWithoutDateFilter);
    }

    @Override
    public Object invoke(Object object) {
        putArguments((Bundle) object);
        return Unit.INSTANCE;
    }
}
