/*
 * Gives speech recognition a listener where every callback is already an empty body, so a subclass
 * overrides only what it handles, often onResults and onError.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;

/** A RecognitionListener whose callbacks all do nothing, so a caller overrides only those it needs. */
public abstract class RecognitionCallback implements RecognitionListener {
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    /**
     * The error code is ignored here, so a failed recognition goes unnoticed unless a subclass
     * overrides this.
     */
    @Override
    public void onError(int error) {
    }

    /**
     * The recognized phrases arrive in this Bundle; a subclass that needs them must override this
     * callback.
     */
    @Override
    public void onResults(Bundle results) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
