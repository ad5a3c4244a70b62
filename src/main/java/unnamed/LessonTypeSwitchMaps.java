/*
 * Lookup tables that turn an enum ordinal into a small case number for switch statements, filled
 * once in the static initializer. Lesson types listed get 1 to 6 in the order shown; any lesson
 * type not listed keeps the array default 0, which matches no case.
 */
package unnamed;

import com.torroro.words.domain.model.LessonType;

public final class LessonTypeSwitchMaps {
    public static final int[] $SwitchMap$com$torroro$words$domain$model$LessonType = new int[LessonType.values().length];
    public static final int[] $SwitchMap$unnamed$WordAppearanceAction;

    static {
        $SwitchMap$com$torroro$words$domain$model$LessonType[LessonType.BRAINSTORMING.ordinal()] = 1;
        $SwitchMap$com$torroro$words$domain$model$LessonType[LessonType.WORD_TRANSLATE.ordinal()] = 2;
        $SwitchMap$com$torroro$words$domain$model$LessonType[LessonType.TRANSLATE_WORD.ordinal()] = 3;
        $SwitchMap$com$torroro$words$domain$model$LessonType[LessonType.AUDIO_TRANSLATE.ordinal()] = 4;
        $SwitchMap$com$torroro$words$domain$model$LessonType[LessonType.CONSTRUCTOR.ordinal()] = 5;
        $SwitchMap$com$torroro$words$domain$model$LessonType[LessonType.CONSTRUCTOR_AUDIO.ordinal()] = 6;
        // Despite the field name, this table is sized and indexed by TipType ordinals; the three
        // tip types get 1 to 3, and every other tip type maps to 0.
        $SwitchMap$unnamed$WordAppearanceAction = new int[TipType.values().length];
        $SwitchMap$unnamed$WordAppearanceAction[TipType.NEW_WORD_APPEARED_ADD_TO_LEARN.ordinal()] = 1;
        $SwitchMap$unnamed$WordAppearanceAction[TipType.NEW_WORD_APPEARED_SKIP_IT.ordinal()] = 2;
        $SwitchMap$unnamed$WordAppearanceAction[TipType.OLD_WORD_APPEARED_SKIP_IT.ordinal()] = 3;
    }
}
