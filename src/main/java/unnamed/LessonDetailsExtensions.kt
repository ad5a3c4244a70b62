package unnamed

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/*
 * The small helpers lesson details (LessonDetailsFragment2) calls on its fragment and activity.
 */

/** Calls block with each value of data while the fragment's view lives (BaseLessonFragment.bind). */
fun <T> BaseLessonFragment<*, *>.observe(data: LiveData<T>, block: (T) -> Unit) = bind(data, block)

/** Paints the status bar in the colour. */
fun Activity.applyStatusBarColor(@ColorRes colorRes: Int) = ActivityHelper.setStatusBarColor(this, colorRes)

/** Fades the view in when it is not shown yet. */
fun View.fadeInView() = fadeInIfInvisible()

/** Runs block only while the fragment is attached to its activity (a late tap does nothing). */
fun Fragment.runWhenAttached(block: () -> Unit) {
    if (isAdded && activity != null) block()
}
