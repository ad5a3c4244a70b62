package unnamed

import android.content.Context
import android.widget.TextView

sealed class UiText {
    data class Resources(val text: Int, val args: List<String> = emptyList()) : UiText()
    data class Text(val text: CharSequence) : UiText()

    /**
     * A string resource as the Java callers build it: (id, args, mask, marker), where mask bit 2
     * leaves args at none (ContentStateMapper's purchase texts).
     */
    data class StringResource(val text: Int, val args: List<String>) : UiText() {
        constructor(text: Int, args: List<String>?, mask: Int, marker: kotlin.jvm.internal.DefaultConstructorMarker?) :
            this(text, if (mask and 2 != 0 || args == null) emptyList() else args)
    }

    /**
     * Resource ids resolve against the given context; args fill the string's format placeholders.
     */
    fun toCharSequence(context: Context): CharSequence =
        when (this) {
            is Resources -> context.getString(text, *args.toTypedArray())
            is Text -> text
            is StringResource -> context.getString(text, *args.toTypedArray())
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
