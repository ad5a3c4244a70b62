/*
 * Drives the lesson screen's views and reacts to taps on them. The constructor turns on the
 * fragment's options menu, installs the toolbar as the activity's action bar, and makes the done
 * animation hide and reload itself after each play. After that, callers use it to show the
 * complexity badge, flip the favorite menu icon, open a txt/csv file chooser, play the done
 * animation and show the completion dialog. All views are reached through containerView. refresh
 * repeats the toolbar setup for when the screen comes back into view.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import android.animation.Animator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.torroro.words.R
import com.torroro.words.domain.model.word.Lesson
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.fragment_lesson.view.*

@Suppress("NAME_SHADOWING")
internal class LessonFragmentLayout(private val fragment: Fragment,
                                    private val context: Context,
                                    override val containerView: View) : LayoutContainer {

    init {
        fragment.setHasOptionsMenu(true)
        setupToolbar()
        // When a play ends, the done view is hidden, rewound to progress 0 and given the same raw
        // animation again, so the next playDoneAnimation starts from the first frame; the safe
        // calls keep the listener from failing if the view can no longer be found.
        containerView.imageDone.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                containerView.imageDone?.isVisible = false
                containerView.imageDone?.animation?.reset()
                containerView.imageDone?.progress = 0f
                containerView.imageDone?.setAnimation(R.raw.done_animation)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    // The label text and the tint both come from ComplexityUtils for lesson.complexity; the
    // label's name is a string resource id. SRC_ATOP paints the color only over the shape's own
    // pixels, so the rounded outline is kept; the !! throws if the drawable resource cannot be
    // loaded.
    fun showComplexity(lesson: Lesson) {
        val complexity = ComplexityUtils.getComplexityLabel(lesson.complexity, context)
        val color = ComplexityUtils.getComplexityColor(lesson.complexity, context)
        val text = context.getString(complexity.name)
        containerView.complexityTitle.text = text
        val background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_red)!!
        background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        containerView.complexityTitle.background = background
    }

    // The checked flag is flipped first, then the star selector is put into the checked or empty
    // state and its current drawable becomes the icon, so the icon always shows the new value: an
    // unchecked item becomes checked and gets the checked star.
    fun toggleFavorite(item: MenuItem) {
        item.apply {
            isChecked = !isChecked
            val icon = AppCompatResources.getDrawable(context, R.drawable.selector_ic_star) as StateListDrawable
            icon.state = intArrayOf(if (isChecked) android.R.attr.state_checked
            else android.R.attr.state_empty)
            item.icon = icon.current
        }
    }

    /** On resume: takes the toolbar back as the activity's action bar (a screen over this one may have had it). */
    fun refresh() {
        setupToolbar()
        fragment.requireActivity().invalidateOptionsMenu()
    }

    // Called from init and from refresh; the toolbar gets the back navigation icon and the medium
    // 20 title text style.
    fun setupToolbar() {
        val activity = fragment.requireActivity() as AppCompatActivity
        ToolbarConfigurator.configure(activity, containerView.toolbar, NavigationIcon.BACK, false)
        containerView.toolbar.setTitleTextAppearance(context, R.style.Text_Medium_S20)
    }

    // The chooser allows a single file with a txt or csv extension, shows hidden files, and lets
    // the user add folders or type a path; the chosen path string is passed unchanged to
    // onFileSelected.
    fun openFilePicker(onFileSelected: (String) -> Unit) {
        val themeBuilder = FileChooser.Theme(context.applicationContext)
        themeBuilder.setColorScheme(fragment.requireActivity().resources.getIntArray(R.array.paranoid_theme))
        val labelBuilder = ChooserLabels()
        labelBuilder.setCreateLabel(context.getString(R.string.storage_chooser_create))
        labelBuilder.setCancelLabel(context.getString(R.string.dialog_cancel))
        labelBuilder.setSelectLabel(context.getString(R.string.storage_chooser_select))
        val builder = FileChooser.Builder()
        builder.withActivity(fragment.requireActivity())
        builder.withFragmentManager(fragment.requireActivity().fragmentManager)
        builder.withMemoryBar(true)
        builder.disableMultiSelect()
        builder.withLabels(labelBuilder)
        builder.allowCustomPath(true)
        builder.allowAddFolder(true)
        builder.showHidden(true)
        builder.withTheme(themeBuilder)
        builder.withExtensions(listOf("txt", "csv"))
        builder.withType("file")
        val chooser = builder.build()
        chooser.setOnSelectListener(object : FileChooser.ChooserListener {
            override fun onSelect(path: String) {
                onFileSelected(path)
            }
        })
        chooser.show()
    }

    fun playDoneAnimation() {
        // The view is shown only after a 100 ms delay; the end listener set in init hides it
        // again.
        containerView.imageDone?.postDelayed({
            containerView.imageDone?.isVisible = true
            containerView.imageDone?.playAnimation()
        }, 100)
    }

    fun showCompletionDialog(isReview: Boolean = false) {
        // A review passes false as the last argument, any other lesson passes true.
        ActivityHelper.showCompletionDialog(fragment.requireActivity(), fragment.requireActivity(), !isReview)
    }
}
