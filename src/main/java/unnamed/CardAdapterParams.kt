package unnamed

import com.torroro.words.domain.model.LessonType

/**
 * How an adapter lays out and wires its word cards: paddings, the card mode, the speaker, the two
 * look-up services (primary: translate, secondary: dictionary) and the answer listener.
 */
interface CardAdapterParams {
    val nextButtonPadding: Int get() = 0
    val navigationPadding: Int get() = 0
    val bottomPadding: Int get() = navigationPadding
    val keyboardHeight: Int get() = 0
    val cardMode: Int get() = 0
    val isAutoNavigate: Boolean get() = false
    val isExtraInfoEnabled: Boolean get() = false
    val isPrimaryServiceAvailable: Boolean get() = false
    val primaryServiceListener: ((String) -> Unit)? get() = null
    val isSecondaryServiceAvailable: Boolean get() = false
    val secondaryServiceListener: ((String) -> Unit)? get() = null
    val speakListener: ((String, Int, Boolean, LessonType) -> Unit)? get() = null
    val onMoreClick: CardActions? get() = null
}
