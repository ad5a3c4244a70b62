/*
 * Builds and shows one word's bottom-sheet dialog in a single call: it fills the header text
 * views, then feeds WordDetailsAdapter a row list of the word's examples followed by search rows.
 * A TextToSpeech engine is created only on the first example tap. The speak callback, the engine's
 * init listener and the dismiss listener share it through captured locals, and the dismiss
 * listener shuts it down. The language read from preferences builds the TranslateHelper that opens
 * both searches and decides whether the second search row appears.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.torroro.words.R
import com.torroro.words.domain.model.Locale
import com.torroro.words.domain.model.word.Word

/** The trainings' name for it (BaseTrainFragment's word info). */
typealias WordDialogs = WordDetailsHelper

/**
 * A word's details in a bottom sheet: the word, its transcription and translations, its examples
 * (a tap on one speaks it) and the rows that look the word up in Tatoeba and Context Reverso (the
 * latter where it serves the user's language); with an email address, a button reports an error
 * in the word. fixedTranslations shows every example's translation at once (else a tap unfolds it).
 */
object WordDetailsHelper {

    @JvmStatic
    fun show(context: Context, word: Word, emailAddress: String?, fixedTranslations: Boolean) {
        // This one instance serves both search callbacks and the check for the second search row.
        val translateHelper = TranslateHelper(userLanguage(context))
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_word_details, null)
        view.findViewById<TextView>(ViewIds.title).text = word.name
        view.findViewById<TextView>(ViewIds.transcription).text = word.transcription
        view.findViewById<TextView>(ViewIds.subtitleContainer).text = word.translate.joinToString("; ") { it.translate }

        // The engine stays null until the first tap, so a dialog closed without any tap never
        // creates one.
        var speech: TextToSpeech? = null
        var speechReady = false
        var pendingText: String? = null
        val adapter = WordDetailsAdapter(context, word.name,
            { text: String, _: Int, _: Boolean, _: com.torroro.words.domain.model.LessonType? ->
                if (speechReady) {
                    // QUEUE_FLUSH cuts off whatever is still being spoken, and the utterance id is
                    // the text's hash.
                    speech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString())
                } else {
                    // Before the engine is ready, each tap overwrites pendingText, so only the
                    // latest one is spoken: taps on A and then B before init speak only B.
                    pendingText = text
                    if (speech == null) speech = TextToSpeech(context.applicationContext) { status ->
                        speechReady = status == TextToSpeech.SUCCESS
                        val pending = pendingText
                        if (speechReady && pending != null) {
                            speech?.speak(pending, TextToSpeech.QUEUE_FLUSH, null, pending.hashCode().toString())
                        }
                    }
                }
            },
            { translateHelper.openInPrimaryService(context, it) },
            { translateHelper.openInSecondaryService(context, it) },
            fixedTranslations)
        // Row order is examples, the Tatoeba row, then the Context Reverso row. listOfNotNull
        // drops the null from the false branch, so two examples with no secondary service make
        // three rows.
        adapter.setItems(listOfNotNull<Any>(
            *word.examples.toTypedArray(),
            WordDetailsAdapter.TatoebaSearchDelegate.TatoebaItem.INSTANCE,
            if (translateHelper.isSecondaryServiceAvailable()) WordDetailsAdapter.ContextReversoDelegate.ContextReversoItem.INSTANCE else null
        ))
        view.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter

        val dialog = BottomSheetDialog(context)
        view.findViewById<MaterialButton>(ViewIds.actionBtn).apply {
            // Hiding the button for a null or empty address is what keeps the non-null assertion
            // in its click listener from throwing.
            visibility = if (emailAddress.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener {
                reportError(context, emailAddress!!, word)
                dialog.dismiss()
            }
        }
        dialog.setContentView(view)
        // The listener reads speech at dismiss time, so an engine created after show is still shut
        // down.
        dialog.setOnDismissListener { speech?.shutdown() }
        dialog.show()
    }

    /**
     * The subject is the string resource plus the word's name, and the body is the word's id and
     * name.
     */
    private fun reportError(context: Context, emailAddress: String, word: Word) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailAddress"))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.details_menu_notify_about_error) + ": " + word.name)
            .putExtra(Intent.EXTRA_TEXT, "${word.id} ${word.name}")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without an app for mailto, this toast stands in for the exception.
            Toast.makeText(context, "No app found to send an email", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A fresh PreferencesModule reads the stored locale preference, and Locale's value is
     * returned.
     */
    private fun userLanguage(context: Context): String {
        val module = PreferencesModule()
        return Locale(module.provideUserLocalePreference(context, module.getAppPreferences(context))).value
    }
}
