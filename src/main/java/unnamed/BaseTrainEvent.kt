package unnamed

import com.torroro.words.domain.model.LessonType
import com.torroro.words.domain.model.word.Word

/**
 * What a lesson's view model tells its screen. The trainings' fragment (BaseTrainFragment) and
 * card review (CardReviewFragment) handle the classes below; their view models (TrainViewModel,
 * which calls this TutorialEvents, and CardReviewViewModel) post them, some under the names of the
 * companion, each of which makes the class the screen handles.
 */
sealed class BaseTrainEvent {
    // The trainings.
    data class Loading(val visible: Boolean) : BaseTrainEvent()
    data class ShowWords(val words: List<WordListItem.LessonCardItem>) : BaseTrainEvent()
    /** More words for the running lesson, added without the entry animation. */
    data class HideWords(val words: List<WordListItem.LessonCardItem>) : BaseTrainEvent()
    data class ShowMessage(val message: String) : BaseTrainEvent()
    data class UpdateLesson(
        val lessonType: LessonType,
        val title: String?,
        val description: String? = null,
        val index: Int = 0,
        val total: Int = 0,
        val isNew: Boolean = false
    ) : BaseTrainEvent()
    /** Voice the word shown (its name and id). */
    data class AskWord(val name: String, val index: Int) : BaseTrainEvent()
    data class WordEvent(val name: String, val index: Int, val word: Word, val isCorrect: Boolean) : BaseTrainEvent()
    object LessonCompleted : BaseTrainEvent()
    data class LessonFinished(val params: LessonParams) : BaseTrainEvent()
    data class Dialog(val title: UiText, val premium: Boolean) : BaseTrainEvent()
    data class TutorialEvent(val items: List<TipsInfo>) : BaseTrainEvent()
    object Exit : BaseTrainEvent()
    object External : BaseTrainEvent()
    object Restart : BaseTrainEvent()

    // Card review.
    data class Counter(val count: Int, val total: Int, val lessonType: LessonType? = null) : BaseTrainEvent()
    object ShowNotice : BaseTrainEvent()
    object ToggleHide : BaseTrainEvent()
    object Autoplay : BaseTrainEvent()
    object NextCard : BaseTrainEvent()
    object Close : BaseTrainEvent()
    data class ProStatus(val isPro: Boolean) : BaseTrainEvent()
    object WordRemoved : BaseTrainEvent()

    companion object {
        // TrainViewModel's names.
        fun WordsLoaded(words: List<WordListItem.LessonCardItem>): BaseTrainEvent = ShowWords(words)
        fun MoreWordsLoaded(words: List<WordListItem.LessonCardItem>): BaseTrainEvent = HideWords(words)
        fun ShowResult(text: UiText, premium: Boolean): BaseTrainEvent = Dialog(text, premium)
        fun ShowItem(isNew: Boolean, index: Int, total: Int, lessonType: LessonType, name: String): BaseTrainEvent =
            UpdateLesson(lessonType, name, null, index, total, isNew)
        fun ShowWord(name: String, id: Int): BaseTrainEvent = AskWord(name, id)
        fun ShowAudioWord(index: Int, name: String, id: Int): BaseTrainEvent = AskWord(name, id)
        val ItemNotFound: BaseTrainEvent get() = LessonCompleted
        val FinishRequested: BaseTrainEvent get() = LessonCompleted
        val LessonClosed: BaseTrainEvent get() = Exit

        // CardReviewViewModel's names.
        fun WordSelected(position: Int, total: Int, lessonType: LessonType): BaseTrainEvent = Counter(position, total, lessonType)
        val ProPromo: BaseTrainEvent get() = ShowNotice
        val ProUser: BaseTrainEvent get() = ToggleHide
        val FreeUser: BaseTrainEvent get() = ShowNotice
        val NoWords: BaseTrainEvent get() = Close
    }
}
