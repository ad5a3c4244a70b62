/*
 * Assigns the given TextToSpeechManager to the activity's textToSpeechManager field.
 */
package unnamed;

import com.torroro.words.screen.search.SearchActivity;

public final class SearchActivityKt {
  public static void setModel(SearchActivity activity, TextToSpeechManager textToSpeechManager) {
    activity.textToSpeechManager = textToSpeechManager;
  }
}
