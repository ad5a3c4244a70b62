package unnamed;

/**
 * Static setters for CardReviewDetailsFragment fields. Each one overwrites its field directly,
 * with no null check.
 */
public final class KeyframeSetters {
  public static void setAutoPlayCardsInterval(CardReviewDetailsFragment instance__, LongPreference value__) {
    instance__.autoPlayCardsInterval = value__;
  }

  public static void setAutoSpeechPref(CardReviewDetailsFragment instance__, BooleanPreference value__) {
    instance__.autoSpeechPref = value__;
  }

  public static void setTranslateHelper(CardReviewDetailsFragment instance__, TranslateHelper value__) {
    instance__.translateHelper = value__;
  }

  public static void setTextToSpeech(CardReviewDetailsFragment instance__, SpeechHelper value__) {
    instance__.textToSpeech = value__;
  }
}
