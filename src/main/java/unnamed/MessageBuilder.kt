package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * A short message at the bottom of an activity's content: success() or error() sets its colour,
 * setMessage/setMessageText its text, show() shows it.
 */
class MessageBuilder(private val activity: Activity) {
    private var text: CharSequence = ""
    private var color: Int? = null

    fun success(): MessageBuilder = apply { color = Color.parseColor("#2E7D32") }

    fun error(): MessageBuilder = apply { color = Color.parseColor("#C62828") }

    fun setMessage(@StringRes message: Int): MessageBuilder = apply { text = activity.getString(message) }

    fun setMessageText(message: String): MessageBuilder = apply { text = message }

    fun show() {
        val root: View = activity.findViewById(android.R.id.content) ?: activity.window.decorView
        val snackbar = Snackbar.make(root, text, Snackbar.LENGTH_LONG)
        color?.let { snackbar.view.setBackgroundColor(it) }
        snackbar.show()
    }
}
