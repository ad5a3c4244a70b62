/*
 * One-argument function that writes the lesson into a given Bundle as a Serializable under
 * "extra_lesson" and returns Unit; LessonCreationFragment reads the same key back.
 */
package unnamed;

import android.os.Bundle;

import com.torroro.words.domain.model.word.Lesson;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LessonArgsInitializer extends Lambda implements Function1 {
    public final Lesson lesson;

    public final void putLesson(Bundle receiver) {
        receiver.putSerializable("extra_lesson", this.lesson);
    }

    @Override
    public Object invoke(Object bundle) {
        this.putLesson((Bundle) bundle);
        return Unit.INSTANCE;
    }

    public LessonArgsInitializer(Lesson lesson) {
        // Arity 1, matching Function1.
        super(1);
        this.lesson = lesson;
    }
}
