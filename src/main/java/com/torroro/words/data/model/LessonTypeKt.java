package com.torroro.words.data.model;

import unnamed.w52;

/**
 * Helpers to check lesson type.
 */
public final class LessonTypeKt {

  /**
   * Is current translate type choice
   *
   * @param $this$isChoiceType LessonType
   * @return boolean true if is choice type
   */
  public static final boolean isChoiceType(LessonType $this$isChoiceType) {
    w52.e($this$isChoiceType, "$this$isChoiceType");
    // Every type not listed here, including CONSTRUCTOR_AUDIO, returns false.
    switch ($this$isChoiceType) {
      case WORD_TRANSLATE:
      case TRANSLATE_WORD:
      case AUDIO_TRANSLATE:
        return true;
      default:
        return false;
    }
  }

  /**
   * Is current lesson type constructor
   *
   * @param $this$isConstructorType LessonType
   * @return boolean true if is constructor type
   */
  public static final boolean isConstructorType(LessonType $this$isConstructorType) {
    w52.e($this$isConstructorType, "$this$isConstructorType");
    // The three helper groups never overlap. WORD_FULL_NEW, BRAINSTORMING and PRONUNCIATION match
    // none of them, and neither will any new constant until it is added to a switch.
    switch ($this$isConstructorType) {
      case CONSTRUCTOR:
      case CONSTRUCTOR_AUDIO:
        return true;
      default:
        return false;
    }
  }

  /**
   * Return true if current lesson is one of [LessonType.WORD_NEW],[LessonType.FLASHCARDS],
   * [LessonType.REPEAT]
   *
   * @param $this$isYesNoType LessonType
   * @return boolean
   */
  public static final boolean isYesNoType(LessonType $this$isYesNoType) {
    w52.e($this$isYesNoType, "$this$isYesNoType");
    switch ($this$isYesNoType) {
      case WORD_NEW:
      case FLASHCARDS:
      case REPEAT:
        return true;
      default:
        return false;
    }
  }
}
