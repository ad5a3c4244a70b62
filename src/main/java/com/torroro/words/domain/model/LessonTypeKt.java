/*
 * Sorts lesson modes into three disjoint groups: yes/no answers, a choice among options, and
 * constructor modes. WORD_FULL_NEW, BRAINSTORMING and PRONUNCIATION belong to none of them, so all
 * three checks return false for those modes.
 */
package com.torroro.words.domain.model;

import kotlin.jvm.internal.Intrinsics;

public final class LessonTypeKt {
  public static final boolean isYesNoType(com.torroro.words.domain.model.LessonType $this$isYesNoType) {
    Intrinsics.checkNotNullParameter($this$isYesNoType, "$this$isYesNoType");
    boolean result;
    // Any mode not listed in a switch reaches default and yields false. A mode added to the enum
    // therefore stays out of every group until it is listed here.
    switch($this$isYesNoType) {
    case WORD_NEW:
    case FLASHCARDS:
    case REPEAT:
      result = true;
      break;
    default:
      result = false;
    }

    return result;
  }

  public static final boolean isChoiceType(com.torroro.words.domain.model.LessonType $this$isChoiceType) {
    Intrinsics.checkNotNullParameter($this$isChoiceType, "$this$isChoiceType");
    boolean result;
    switch($this$isChoiceType) {
    case WORD_TRANSLATE:
    case TRANSLATE_WORD:
    case AUDIO_TRANSLATE:
      result = true;
      break;
    default:
      result = false;
    }

    return result;
  }

  public static final boolean isConstructorType(com.torroro.words.domain.model.LessonType $this$isConstructorType) {
    Intrinsics.checkNotNullParameter($this$isConstructorType, "$this$isConstructorType");
    boolean result;
    switch($this$isConstructorType) {
    case CONSTRUCTOR:
    case CONSTRUCTOR_AUDIO:
      result = true;
      break;
    default:
      result = false;
    }

    return result;
  }
}
