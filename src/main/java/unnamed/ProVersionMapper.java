/*
 * Applied by switchMap to each pro status emission. It writes the flag into the single result it
 * was created with and returns that same object, so every emission for one zipped result
 * overwrites one shared instance. ForUseCase repeats this for LessonListUseCase's result type.
 */
package unnamed;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ProVersionMapper<T, R> implements Function<Boolean, LessonListLoader.LessonsResult> {

    public final LessonListLoader.LessonsResult lessonsResult;

    public ProVersionMapper(LessonListLoader.LessonsResult lessonsResult) {
        this.lessonsResult = lessonsResult;
    }

    @Override
    public final LessonListLoader.LessonsResult apply(Boolean isProVersion) {
        // A null Boolean fails here, before the result is touched.
        Intrinsics.checkNotNullParameter(isProVersion, "isProVersion");
        lessonsResult.setProVersion(isProVersion.booleanValue());
        return lessonsResult;
    }

    public static final class ForUseCase<T, R> implements Function<Boolean, LessonListUseCase.LessonsResult> {
        public final LessonListUseCase.LessonsResult result;

        public ForUseCase(LessonListUseCase.LessonsResult result) {
            this.result = result;
        }

        @Override
        public final LessonListUseCase.LessonsResult apply(Boolean isProVersion) {
            Intrinsics.checkNotNullParameter(isProVersion, "isProVersion");
            this.result.setProVersion(isProVersion.booleanValue());
            return this.result;
        }
    }
}
