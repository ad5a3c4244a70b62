package unnamed

import com.torroro.words.domain.model.LessonType

/**
 * What the pronunciation card (LearnWordViewHolder) reads from its screen. The trainings' card
 * params serve: their word result speaks the word, and the progress goal is the repeats count.
 */
typealias ListCardParams = CardParams

/** Says a card's word; forced speaks it even with speech turned off in the settings. */
fun interface SpeechHandler {
    fun speak(word: String, id: Int, forced: Boolean, lessonType: LessonType)
}

fun CardParams.speechHandler(): SpeechHandler = SpeechHandler { word, id, forced, lessonType ->
    onWordResult()(word, id, forced, lessonType)
}

fun CardParams.wordProgress(): Int = wordProgressDone
