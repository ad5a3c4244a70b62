package unnamed

import android.content.Context

/**
 * One entry of the "my words" shelf: a lesson id, its title and how many words it holds.
 */
data class WordsGroupElement(val id: Int, val title: UiText, val count: Int? = null)

fun UiText.resolve(context: Context): CharSequence = toCharSequence(context)
