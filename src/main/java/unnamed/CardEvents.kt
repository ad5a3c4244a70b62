package unnamed

/**
 * Partial updates of the lesson cards (adapter payloads) sent by the card lesson screen: the right
 * variant was chosen for the top card (a swipe or the next button), and the top card's word is
 * being spoken.
 */
object VariantSelectedEvent

object VolumeEvent

/** Partial updates of the pronunciation card: listening has started, and what was heard. */
object StartSpeechPayload

data class SpeechResultPayload(val results: List<String>)
