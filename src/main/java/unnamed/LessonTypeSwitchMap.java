/*
 * Two identical lookup tables indexed by LessonType ordinal: WORD_TRANSLATE maps to case 1,
 * TRANSLATE_WORD to case 2, and every other lesson type keeps 0.
 */
package unnamed;

import com.torroro.words.domain.model.LessonType;

public final class LessonTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[LessonType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[LessonType.WORD_TRANSLATE.ordinal()] = 1;
        $EnumSwitchMapping$0[LessonType.TRANSLATE_WORD.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[LessonType.values().length];
        $EnumSwitchMapping$1[LessonType.WORD_TRANSLATE.ordinal()] = 1;
        $EnumSwitchMapping$1[LessonType.TRANSLATE_WORD.ordinal()] = 2;
    }
}
