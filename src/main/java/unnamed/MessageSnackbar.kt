package unnamed

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.torroro.words.R

/**
 * A short message at the bottom of a fragment's screen, coloured as an error or a success.
 */
class MessageSnackbar(private val fragment: Fragment) {
    private var message: CharSequence = ""
    private var colorRes: Int = R.color.colorAccent
    private var duration: Int = Snackbar.LENGTH_LONG

    fun error() {
        colorRes = R.color.red
    }

    fun success() {
        colorRes = R.color.green
    }

    fun setMessage(text: String) {
        message = text
    }

    /** The plain look (the trainings' messages). */
    fun setDefaults() {
        colorRes = R.color.colorAccent
        duration = Snackbar.LENGTH_LONG
    }

    fun setText(text: String) = setMessage(text)

    /** Snackbar.LENGTH_SHORT (-1), LENGTH_LONG (0), or milliseconds. */
    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setMessageRes(resId: Int) {
        message = fragment.getString(resId)
    }

    /** Shows nothing once the fragment's view is gone. */
    fun show() {
        val view = fragment.view ?: return
        Snackbar.make(view, message, duration).apply {
            this.view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
            show()
        }
    }
}
