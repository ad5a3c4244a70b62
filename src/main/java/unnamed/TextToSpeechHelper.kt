package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Speaks words aloud for the lesson screens. start() prepares the engine, speak() says a text
 * (the utterance id names it), pause()/resume() follow the screen, stop() silences it.
 */
interface TextToSpeechHelper {
    /** The user's "speak words" setting is on. */
    val isEnabled: Boolean

    /** The user's setting is on and the engine is ready to speak. */
    val isSpeechEnabled: Boolean

    fun start()

    fun speak(text: String, utteranceId: String, owner: LifecycleOwner?)

    fun stop()

    fun pause()

    fun resume()
}
