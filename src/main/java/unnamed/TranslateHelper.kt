package unnamed

import android.content.Context
import android.net.Uri

/** The trainings' name for the same helper (BaseTrainFragment, BrainStormingFragment's field). */
typealias NetworkServicesTranslateHelper = TranslateHelper

/**
 * Opens a word in external dictionaries and translators in the browser, as the word cards, the
 * word details (Tatoeba and Context Reverso rows) and brainstorming offer. translationLanguage is
 * the ISO 639-1 code of the user's language, the words are English.
 */
class TranslateHelper(private val translationLanguage: String = "ru") {

    val isTranslateEnabled: Boolean
        get() = true

    val isExampleTranslationEnabled: Boolean
        get() = true

    /** Tatoeba: example sentences with the word. */
    fun isPrimaryServiceAvailable(): Boolean = true

    /** Context Reverso: the word in translated contexts; it serves only some language pairs. */
    fun isSecondaryServiceAvailable(): Boolean = reversoLanguage() != null

    fun openInPrimaryService(context: Context, word: String) =
        open(context, tatoebaUrl(word))

    fun openInSecondaryService(context: Context, word: String) {
        reversoUrl(word)?.let { open(context, it) }
    }

    /** The trainings' cards offer the word in Tatoeba (their "repeat the word" look-up). */
    fun isSuggestionNewWord(): Boolean = isPrimaryServiceAvailable()

    fun suggestRepeatWord(context: Context, word: String) = openInPrimaryService(context, word)

    /** ... and in Context Reverso, to hear it said in context, where it serves the language. */
    fun isSuggestionPronunciation(): Boolean = isSecondaryServiceAvailable()

    fun suggestPronunciation(context: Context, word: String) = openInSecondaryService(context, word)

    /** Card review's names for the two services (its examples' Tatoeba and Context Reverso rows). */
    fun openTranslate(context: Context, word: String) = openInPrimaryService(context, word)

    fun openDictionary(context: Context, word: String) = openInSecondaryService(context, word)

    fun tatoebaUrl(word: String): String =
        "https://tatoeba.org/en/sentences/search?from=eng&query=${Uri.encode(word)}"

    fun reversoUrl(word: String): String? =
        reversoLanguage()?.let { "https://context.reverso.net/translation/english-$it/${Uri.encode(word)}" }

    private fun reversoLanguage(): String? = REVERSO_LANGUAGES[translationLanguage]

    /** In a Custom Tab where a browser offers one, else in the app's WebViewActivity. */
    private fun open(context: Context, url: String) = CustomTabsHelper.openUrl(context, url)

    companion object {
        private val REVERSO_LANGUAGES = mapOf(
            "ru" to "russian", "de" to "german", "fr" to "french", "es" to "spanish", "it" to "italian",
            "pt" to "portuguese", "pl" to "polish", "nl" to "dutch", "ro" to "romanian", "tr" to "turkish",
            "uk" to "ukrainian", "ja" to "japanese", "zh" to "chinese", "ar" to "arabic", "he" to "hebrew",
            "sv" to "swedish"
        )
    }
}
