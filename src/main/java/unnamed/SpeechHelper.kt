package unnamed

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import java.util.Locale

/**
 * Voice input through the platform speech recognizer: the intents that ask for a word in the
 * language studied (en-US) or in the user's own language, and whether the device can answer them.
 */
class SpeechHelper {
    companion object {
        const val STUDIED_LANGUAGE = "en-US"

        @JvmStatic
        fun isAvailable(context: Context, intent: Intent): Boolean {
            if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                return false
            }
            return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
        }

        /** Asks for speech in the studied language. */
        @JvmStatic
        fun recognizerIntent(): Intent = intentFor(STUDIED_LANGUAGE)

        /** Asks for speech in the user's own language (the device locale). */
        @JvmStatic
        fun recognizerIntentAlt(): Intent = intentFor(Locale.getDefault().toLanguageTag())

        private fun intentFor(language: String): Intent =
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, language)
                putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            }
    }
}
