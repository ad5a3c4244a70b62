package unnamed

import android.content.Context
import android.widget.TextView

sealed class UiText {
    data class Resources(val text: Int, val args: List<String> = emptyList()) : UiText()
    data class Text(val text: CharSequence) : UiText()

    /**
     * Resource ids resolve against the given context; args fill the string's format placeholders.
     */
    fun toCharSequence(context: Context): CharSequence =
        when (this) {
            is Resources -> context.getString(text, *args.toTypedArray())
            is Text -> text
        }

    /** The same as toCharSequence (StatisticsGoalWidget's labels). */
    fun resolve(context: Context): CharSequence = toCharSequence(context)

    /** The text as a String (chart labels). */
    fun asString(context: Context): String = toCharSequence(context).toString()

    /**
     * Resolves using the view's own context.
     */
    fun applyTo(view: TextView) {
        view.text = toCharSequence(view.context)
    }
}
