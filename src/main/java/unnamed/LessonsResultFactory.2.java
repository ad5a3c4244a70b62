package unnamed;

import com.torroro.words.domain.model.word.Lesson;

import java.util.List;

/**
 * Function reference to the LessonsResult constructor used by zip. Each result starts with
 * proVersion false (mask 16) until the pro-status stream sets it.
 */
public final class LessonsResultFactory extends FunctionReferenceImpl implements Function4 {
	public static final LessonsResultFactory INSTANCE = new LessonsResultFactory();

	public LessonsResultFactory() {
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
