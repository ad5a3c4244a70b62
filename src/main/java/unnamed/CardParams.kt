package unnamed

import com.torroro.words.domain.model.LessonType

/**
 * What a word card of a lesson needs from its screen. The trainings (BaseTrainFragment) give it
 * through the fun members (getRepeatsCount, getCardActions, onWordResult, the suggestion
 * services), card review (CardReviewFragment) through the val members (repeatsPerWord, onSpeak,
 * onTranslate, onDictionary ...); the cards read the names below them, which go to those.
 */
interface CardParams : CardAdapterParams {
    // Given by the trainings.
    fun getRepeatsCount(): Int = repeatsPerWord
    fun getCardActions(): CardActions? = null
    fun onWordResult(): (String, Int, Boolean, LessonType) -> Unit = { word, id, forced, type ->
        (onSpeak ?: speakListener)?.invoke(word, id, forced, type)
    }
    fun isSuggestionNewWord(): Boolean = false
    fun isSuggestionPronunciation(): Boolean = false
    fun isExampleTranslationsEnabled(): Boolean = isExampleTranslationEnabled
    fun onSuggestRepeat(): (String) -> Unit = {}
    fun onSuggestPronunciation(): (String) -> Unit = {}

    // Given by card review.
    val repeatsPerWord: Int get() = 1
    val isTranslateEnabled: Boolean get() = isPrimaryServiceAvailable
    val isExampleTranslationEnabled: Boolean get() = isExtraInfoEnabled
    val isProEnabled: Boolean get() = false
    val onTranslate: ((String) -> Unit)? get() = primaryServiceListener
    val onSpeak: ((String, Int, Boolean, LessonType) -> Unit)? get() = null
    val onDictionary: ((String) -> Unit)? get() = secondaryServiceListener

    // Read by the cards.
    val wordProgressDone: Int get() = getRepeatsCount()
    val actions: CardActions? get() = getCardActions()
    val moreClickListener: CardActions? get() = actions ?: onMoreClick
    /** Non-null when the card shows the word's progress (with its menu and favourite mark). */
    val progress: Int? get() = if (actions != null) wordProgressDone else null
    val isReview: Boolean get() = false
    val isExamplesHidden: Boolean get() = false
    val isEditable: Boolean get() = false
    val isTatoebaEnabled: Boolean get() = isTranslateEnabled
    val isContextReversoEnabled: Boolean get() = onDictionary != null
    val onPlay: (String, Int, Boolean, LessonType?) -> Unit
        get() = { word, id, forced, type -> onWordResult()(word, id, forced, type ?: LessonType.REPEAT) }
    val onTatoebaSearchClick: (String) -> Unit get() = onTranslate ?: onSuggestRepeat()
    val onContextReversoClick: (String) -> Unit get() = onDictionary ?: onSuggestPronunciation()
    /** The card's word taps and their tracking go to onWordResult. */
    val listener: CardParams get() = this
    val analytics: CardParams get() = this

    fun onWordClick(word: String, id: Int, isFromHint: Boolean, lessonType: LessonType) =
        onWordResult()(word, id, isFromHint, lessonType)

    fun trackWordClicked(word: String, id: Int, isFromHint: Boolean, lessonType: LessonType) =
        onWordClick(word, id, isFromHint, lessonType)
}
