/*
 * Binds a Lesson to a list row, showing the title, a plural word count, completion or progress, a
 * complexity colour, a logo or letter avatar, and a dimmed look when the lesson is locked. A row
 * tap goes to clickListener. The add button calls onAddLessonClickListener and disables itself
 * until the next bind enables it again. Because holders are recycled, bindLesson resets every view
 * it touches on each call.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.torroro.words.R
import com.torroro.words.domain.model.Complexity
import com.torroro.words.domain.model.word.Lesson
import kotlinx.android.synthetic.main.item_lesson.*

class LessonViewHolder(containerView: View,
                       private val clickListener: ItemClickListener<Lesson>?,
                       private val onAddLessonClickListener: (Lesson) -> Unit
) : BaseViewHolder<Lesson>(containerView) {

    /** A My lessons row: a tap goes to binder (added lessons show no add button). */
    constructor(containerView: View, binder: ViewHolderBinder<Lesson>) : this(containerView,
        ItemClickListener<Lesson> { binder.bind(positionOf(containerView), it, containerView) }, {})

    // The colours are resolved once per holder and reused on every bind.
    private val easyColor = ContextCompat.getColor(context, R.color.colorComplexityGreen)
    private val mediumColor = ContextCompat.getColor(context, R.color.colorComplexityYellow)
    private val difficultColor = ContextCompat.getColor(context, R.color.colorComplexityRed)
    private val defaultColor = ContextCompat.getColor(context, R.color.grey_400)

    private fun setClickListeners(e: Lesson) {
        itemView.setOnClickListener { clickListener?.onItemClick(e) }
        // Disabling the button after a tap blocks repeated adds from this row until the holder is
        // bound again.
        addButton.setOnClickListener {
            onAddLessonClickListener(e)
            addButton.isEnabled = false
        }
    }

    private fun setComplexityColor(complexity: Complexity?) {
        // A null complexity or any other value falls back to grey_400.
        val color = when (complexity) {
            Complexity.EASY -> easyColor
            Complexity.MEDIUM -> mediumColor
            Complexity.DIFFICULT -> difficultColor
            else -> defaultColor
        }
        (imageComplexity.background as GradientDrawable).setColor(color)
    }

    override fun bindLesson(item: Lesson) {
        // The listeners are set again on each bind so that a recycled holder reports its current
        // item.
        setClickListeners(item)
        title.text = item.title
        subTitle.text = context.resources.getQuantityString(R.plurals.words_count, item.countOfWords,
                item.countOfWords)

        // Equal counts mean completed, so a lesson with 0 words and 0 completed shows as completed
        // and hides its progress bar.
        val completed = item.countOfWordsCompleted == item.countOfWords
        lessonCompleted.visibility = if (completed) View.VISIBLE else View.GONE
        progress.visibility = if (item.isAdded && !completed) View.VISIBLE else View.GONE
        addButton.visibility = if (!item.isAdded) View.VISIBLE else View.GONE
        // The button is enabled again here because a recycled holder may still be disabled from an
        // earlier tap.
        addButton.isEnabled = true
        // The progress value is set only for added lessons; for the others the bar is hidden
        // anyway.
        if (item.isAdded) {
            progress.progress = item.progress
        }

        setComplexityColor(item.complexity)
        loadCategoryImage(item.logo, item.title)
        setLockedState(item.isBlocked)
    }

    private fun setLockedState(locked: Boolean) {
        lockIcon.visibility = if (locked) View.VISIBLE else View.GONE
        // A locked row shows its content at 0.36 alpha and unlocked at 1.
        setContentAlpha(if (locked) 0.36f else 1f)
    }

    private fun loadCategoryImage(logo: String?, title: String) {
        // A null or empty logo gives a letter avatar built from the title with the default
        // colours; both branches use a corner value of 26.
        if (logo.isNullOrEmpty()) {
            imageCategory.setImageDrawable(
                LetterAvatarDrawables.createLetterDrawable(
                    context,
                    title,
                    LetterAvatarDrawables.defaultBackgroundColor, LetterAvatarDrawables.defaultForegroundColor, LetterAvatarDrawables.ShapeType.RoundRectShape(26)
            ))
        } else {
            imageCategory.loadImage(logo, 26)
        }
    }

    // The lock icon, progress bar and completed mark are not faded, so the lock icon stays at full
    // strength on a locked row.
    private fun setContentAlpha(alpha: Float) {
        imageCategory.alpha = alpha
        imageComplexity.alpha = alpha
        addButton.alpha = alpha
        title.alpha = alpha
        subTitle.alpha = alpha
    }
}
