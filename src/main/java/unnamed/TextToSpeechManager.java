package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Speaks words with the platform's TextToSpeech (the search screen's speaker button). The engine
 * starts on first use; a word asked for before it is ready is spoken once it is. An engine that
 * fails to start, or lacks the language, speaks nothing.
 */
public final class TextToSpeechManager implements TextToSpeech.OnInitListener {
    private final Context context;
    private TextToSpeech textToSpeech;
    private boolean ready;
    private String pendingText;
    private String pendingLanguage;
    private Function0<Unit> pendingOnDone;

    public TextToSpeechManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Kotlin-style defaults: bit 4 of mask drops onDone. */
    public static void speak$default(TextToSpeechManager manager, String text, String language, Function0<Unit> onDone, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onDone = null;
        }
        manager.speak(text, language, onDone);
    }

    /** Speaks text in language (a BCP 47 tag such as "en"; null means English); onDone runs after. */
    public void speak(String text, String language, Function0<Unit> onDone) {
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(context, this);
        }
        if (!ready) {
            pendingText = text;
            pendingLanguage = language;
            pendingOnDone = onDone;
            return;
        }
        Locale locale = language == null ? Locale.ENGLISH : Locale.forLanguageTag(language);
        int result = textToSpeech.setLanguage(locale);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            return;
        }
        final Function0<Unit> done = onDone;
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override public void onStart(String utteranceId) { }
            @Override public void onDone(String utteranceId) { if (done != null) done.invoke(); }
            @Override public void onError(String utteranceId) { }
        });
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready && pendingText != null) {
            String text = pendingText;
            pendingText = null;
            speak(text, pendingLanguage, pendingOnDone);
        }
    }

    public void stop() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    public void shutdown() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
            ready = false;
        }
    }
}
