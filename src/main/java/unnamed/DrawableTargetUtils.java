/*
 * Injects a TextToSpeechHelper into a LessonDetailsFragment2 by writing its field.
 */
package unnamed;

public final class DrawableTargetUtils {

    public static void setTarget(LessonDetailsFragment2 fragment, TextToSpeechHelper textToSpeechManager) {
        fragment.textToSpeechManager = textToSpeechManager;
    }
}
