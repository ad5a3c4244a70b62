package unnamed;

/**
 * Sets the flag on the held result and returns that same instance, not a copy.
 */
public final class ProVersionMapper<T, R> implements Function<Boolean, LessonListUseCase.LessonsResult> {
	public final LessonListUseCase.LessonsResult result;

	public ProVersionMapper(LessonListUseCase.LessonsResult result) {
		this.result = result;
	}

	@Override
	public final LessonListUseCase.LessonsResult apply(Boolean isProVersion) {
		Intrinsics.checkNotNullParameter(isProVersion, "isProVersion");
		this.result.setProVersion(isProVersion.booleanValue());
		return this.result;
	}
}
