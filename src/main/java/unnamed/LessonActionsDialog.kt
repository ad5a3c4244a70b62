package unnamed

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import com.torroro.words.R
import com.torroro.words.domain.model.LessonType
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The "more" sheet of an added lesson: its trainings, each handed to trainListener as a
 * BottomSheetItem of LessonType (the details screen starts it in LearnActivity), and a last row
 * that opens the trainings chooser through onChooseTrains.
 */
class LessonActionsDialog(
    private val info: LessonDetailsViewModel.LessonDetailsInfo,
    context: Context,
    private val onChooseTrains: () -> Unit,
    private val trainListener: ViewHolderBinder<Any?>
) : BottomSheetDialog(context) {

    val items: List<BottomSheetItem<LessonType>> = listOf(
        train(LessonType.FLASHCARDS, R.string.flashcards_lesson, R.drawable.ic_cards, R.color.colorAccent, R.color.colorAccent20),
        train(LessonType.CONSTRUCTOR, R.string.constructor_lesson, R.drawable.ic_constructor, R.color.violet_3, R.color.violet_3_20),
        train(LessonType.AUDIO_TRANSLATE, R.string.audio_lesson, R.drawable.ic_audio, R.color.green, R.color.green20),
        train(LessonType.WORD_TRANSLATE, R.string.word_translate_lesson, R.drawable.ic_word_translate, R.color.yellow, R.color.yellow20),
        train(LessonType.TRANSLATE_WORD, R.string.translate_word_lesson, R.drawable.ic_translate_word, R.color.red_4, R.color.red_4_20),
        // Repeating needs words already learned in the lesson.
        train(LessonType.REPEAT, R.string.repeat_lesson, R.drawable.ic_repeat_book, R.color.red_5, R.color.red_5_20)
            .copy(isEnabled = info.lesson.countOfWordsCompleted > 0)
    )

    private fun train(type: LessonType, title: Int, icon: Int, tint: Int, background: Int) =
        BottomSheetItem(type.ordinal.toLong(), type, context.getString(title), icon = icon, iconTint = tint,
            backgroundTint = background)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bottom_sheet_list)
        val container = findViewById<LinearLayout>(R.id.container)!!
        fillBottomSheet(this, container, items, trainListener)
        val chooser = BottomSheetItem(-1, Unit, context.getString(R.string.trains_details_title),
            icon = R.drawable.ic_solution, iconTint = R.color.blue_3, backgroundTint = R.color.blue_3_20)
        fillBottomSheet(this, container, listOf(chooser), object : ViewHolderBinder<Any?> {
            override fun bind(position: Int, data: Any?, childView: android.view.View) = onChooseTrains()
        })
    }
}
