package unnamed;

import java.util.List;

/** What the lesson screen's voice input reports to the training (LessonViewController2.setupVoiceInput). */
public interface VoiceListener {
    void onNextClick();

    void onVoiceClick();

    /** A SpeechRecognizer error code. */
    void onError(int error);

    /** The recognizer's candidate phrases, best first. */
    void onResults(List<String> results);
}
