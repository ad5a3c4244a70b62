package unnamed;

/**
 * Static setters for CardReviewFragment fields. Each one overwrites its field directly,
 * with no null check.
 */
public final class KeyframeSetters {
  public static void setAutoPlayCardsInterval(CardReviewFragment instance__, LongPreference value__) {
    instance__.autoPlayCardsInterval = value__;
  }

  public static void setAutoSpeechPref(CardReviewFragment instance__, BooleanPreference value__) {
    instance__.autoSpeechPref = value__;
  }

  public static void setTranslateHelper(CardReviewFragment instance__, TranslateHelper value__) {
    instance__.networdServicesTranslateHelper = value__;
  }

  public static void setTextToSpeech(CardReviewFragment instance__, TextToSpeechHelper value__) {
    instance__.textToSpeech = value__;
  }
}
