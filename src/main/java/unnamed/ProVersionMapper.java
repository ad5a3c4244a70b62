package unnamed;

/**
 * Sets the flag on the one shared result and returns that same instance, so each pro-status
 * emission carries the same object, changed in place.
 */
public final class ProVersionMapper<T, R> implements Function<Boolean, LessonListLoader.LessonsResult> {

    public final LessonListLoader.LessonsResult lessonsResult;

    public ProVersionMapper(LessonListLoader.LessonsResult lessonsResult) {
        this.lessonsResult = lessonsResult;
    }

    @Override
    public final LessonListLoader.LessonsResult apply(Boolean isProVersion) {
        Intrinsics.e(isProVersion, "isProVersion");
        lessonsResult.setProVersion(isProVersion.booleanValue());
        return lessonsResult;
    }
}
