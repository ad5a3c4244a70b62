/*
 * Builds the views for an on-screen letter keyboard. Rows are horizontal LinearLayouts made by
 * createRowLayout. Each key is a LetterKeyboard inflated from item_letter, with its letter stored
 * as the tag so that one shared click listener can tell which key was pressed.
 * createLetterKeyboard makes keys that start hidden and widens the space key, while
 * createSimpleLetterKeyboard makes visible keys of a fixed width.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torroro.words.R
import com.torroro.words.widget.LetterKeyboard

fun createLetterKeyboard(
    layoutInflater: LayoutInflater,
    letter: Char,
    width: Int,
    rightMargin: Int,
    withRightMargin: Boolean,
    onLetterVerifierListener: View.OnClickListener
): LetterKeyboard {

    return (layoutInflater.inflate(R.layout.item_letter, null, false) as LetterKeyboard).apply {
        // A space shows the open-box symbol and is three widths wide, so width 40 gives 120; every
        // other key is exactly width wide.
        layoutParams = when (letter) {
            ' ' -> {
                setText("␣")
                LinearLayout.LayoutParams(width * 3, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            else -> {
                setText(letter.toString())
                LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        setOnClickListener(onLetterVerifierListener)
        // Height is 1.3 times the width, truncated, so width 40 gives 52 and width 45 gives 58.
        minHeight = (width * 1.3).toInt()
        // Keys start hidden and show only once the caller makes them visible.
        visibility = View.GONE
        tag = letter
        // The cast holds because LinearLayout.LayoutParams extends MarginLayoutParams; only a
        // right margin is set, so the gap falls after the key.
        if (withRightMargin) {
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, rightMargin, 0)
        }
    }
}

fun createRowLayout(
    context: Context,
    centered: Boolean,
    bottomMargin: Int
): LinearLayout {
    return LinearLayout(context).apply {
        id = View.generateViewId()
        orientation = LinearLayout.HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Centered rows centre their children both ways and get no bottom margin; other rows
        // centre only horizontally and take bottomMargin.
        gravity = if (centered) {
            Gravity.CENTER
        } else {
            Gravity.CENTER_HORIZONTAL
        }

        (layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(0, 0, 0, if (centered) 0 else bottomMargin)
    }
}

fun createSimpleLetterKeyboard(
    layoutInflater: LayoutInflater,
    letter: Char,
    width: Int,
    rightMargin: Int,
    withRightMargin: Boolean,
    onLetterVerifierListener: View.OnClickListener
): LetterKeyboard {
    return (layoutInflater.inflate(R.layout.item_letter, null, false) as LetterKeyboard).apply {
        layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        setText(letter.toString())
        setOnClickListener(onLetterVerifierListener)
        minHeight = (width * 1.3).toInt()
        tag = letter
        if (withRightMargin) {
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, rightMargin, 0)
        }
    }
}
