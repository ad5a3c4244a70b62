package unnamed;

import com.torroro.words.domain.model.word.Lesson;

import java.util.List;

/**
 * Adapts the LessonsResult constructor to the four-argument zip function. The pro flag always
 * starts false and is set later by ProVersionMapper.
 */
public final class LessonsResultFactory extends FunctionReferenceImpl implements Function4<List, Integer, Integer, Integer, LessonListLoader.LessonsResult> {
    public static final LessonsResultFactory FACTORY = new LessonsResultFactory();

    public LessonsResultFactory() {
        super(4, LessonListLoader.LessonsResult.class, "<init>", "<init>(Ljava/util/List;IIIZ)V", 0);
    }

    public final LessonListLoader.LessonsResult create(List<Lesson> lessons, int countOfFavoritesLesson,
                                                      int countOfWordsInProgress, int countOfWordsCompleted) {
        Intrinsics.e(lessons, "p1");
        return new LessonListLoader.LessonsResult(lessons, countOfFavoritesLesson, countOfWordsInProgress,
                countOfWordsCompleted, false);
    }

    @Override
    public LessonListLoader.LessonsResult invoke(Object lessons, Object countOfFavoritesLesson,
                                                 Object countOfWordsInProgress, Object countOfWordsCompleted) {
        // A null count throws NullPointerException on unboxing, and a first argument that is not a
        // List throws ClassCastException.
        return this.create((List) lessons, ((Number) countOfFavoritesLesson).intValue(),
                ((Number) countOfWordsInProgress).intValue(), ((Number) countOfWordsCompleted).intValue());
    }
}
