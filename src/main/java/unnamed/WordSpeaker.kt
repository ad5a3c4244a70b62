package unnamed

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.Locale

/**
 * TextToSpeechHelper on the platform TextToSpeech. speechEnabled is the user's setting; the
 * engine starts on the first start() or speak() and stays until release(). A speak() asked
 * before the engine is ready is kept and said once it is. Speech stops when the screen that
 * asked for it is destroyed.
 */
class WordSpeaker(context: Context, private val speechEnabled: BooleanPreference) : TextToSpeechHelper,
    TextToSpeech.OnInitListener {

    private val appContext: Context = context.applicationContext ?: context
    private var engine: TextToSpeech? = null
    private var ready = false
    private var paused = false
    private var pending: Pair<String, String>? = null

    var locale: Locale = Locale.US

    override val isEnabled: Boolean
        get() = speechEnabled.value

    override val isSpeechEnabled: Boolean
        get() = isEnabled && ready

    override fun start() {
        paused = false
        if (engine == null) {
            ready = false
            engine = TextToSpeech(appContext, this)
        }
    }

    override fun onInit(status: Int) {
        val tts = engine ?: return
        ready = status == TextToSpeech.SUCCESS
        if (ready) {
            val result = tts.setLanguage(locale)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                tts.language = Locale.ENGLISH
            }
            pending?.let { (text, id) -> say(text, id) }
        }
        pending = null
    }

    override fun speak(text: String, utteranceId: String, owner: LifecycleOwner?) {
        if (text.isBlank() || paused) {
            return
        }
        owner?.let { watch(it) }
        start()
        if (ready) {
            say(text, utteranceId)
        } else {
            pending = text to utteranceId
        }
    }

    private fun say(text: String, utteranceId: String) {
        engine?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    private fun watch(owner: LifecycleOwner) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    stop()
                }
            }
        })
    }

    override fun stop() {
        pending = null
        engine?.stop()
    }

    override fun pause() {
        paused = true
        stop()
    }

    override fun resume() {
        paused = false
        start()
    }

    /** Frees the engine; a later start() makes a new one. */
    fun release() {
        pending = null
        engine?.shutdown()
        engine = null
        ready = false
    }
}
