/*
 * Adapts the four zipped values into a result object. invoke receives untyped arguments, casts the
 * first to a list and unboxes the three numeric counts. create then builds the result with the pro
 * flag set to false, so a later mapping step can set it. ForUseCase does the same for
 * LessonListUseCase.LessonsResult, whose constructor takes two further arguments. The values
 * passed to FunctionReferenceImpl name the referenced constructor and its signature.
 */
package unnamed;

import com.torroro.words.domain.model.word.Lesson;

import java.util.List;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LessonsResultFactory extends FunctionReferenceImpl implements Function4 {
    /**
     * Shared instance with no state, used as the combiner in LessonListLoader's zip.
     */
    public static final LessonsResultFactory FACTORY = new LessonsResultFactory();

    public LessonsResultFactory() {
        super(4, LessonListLoader.LessonsResult.class, "<init>", "<init>(Ljava/util/List;IIIZ)V", 0);
    }

    public final LessonListLoader.LessonsResult create(List<Lesson> lessons, int countOfFavoritesLesson,
                                                      int countOfWordsInProgress, int countOfWordsCompleted) {
        Intrinsics.checkNotNullParameter(lessons, "p1");
        return new LessonListLoader.LessonsResult(lessons, countOfFavoritesLesson, countOfWordsInProgress,
                countOfWordsCompleted, false);
    }

    @Override
    public LessonListLoader.LessonsResult invoke(Object lessons, Object countOfFavoritesLesson,
                                                 Object countOfWordsInProgress, Object countOfWordsCompleted) {
        // A first argument that is not a List, or a count that is not a Number, fails here with
        // ClassCastException. A null list is rejected inside create.
        return this.create((List) lessons, ((Number) countOfFavoritesLesson).intValue(),
                ((Number) countOfWordsInProgress).intValue(), ((Number) countOfWordsCompleted).intValue());
    }

    public static final class ForUseCase extends FunctionReferenceImpl implements Function4 {
        public static final ForUseCase INSTANCE = new ForUseCase();

        public ForUseCase() {
            super(4, LessonListUseCase.LessonsResult.class, "<init>", "<init>(Ljava/util/List;IIIZ)V", 0);
        }

        public final LessonListUseCase.LessonsResult create(List<Lesson> p1, int p2, int p3, int p4) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            return new LessonListUseCase.LessonsResult(p1, p2, p3, p4, false, 16, null);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4) {
            return create((List) p1, ((Number) p2).intValue(), ((Number) p3).intValue(), ((Number) p4).intValue());
        }
    }
}
