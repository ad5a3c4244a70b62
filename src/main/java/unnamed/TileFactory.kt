/*
 * A single shared factory hands out Builders. A Builder holds only the letter colour, and build()
 * fixes it into a Provider whose methods each make a new LetterTile with the given text, fill
 * colour and shape. The tile fills its shape with ShapeDrawable's own paint, then draws the text
 * over it with a second paint that is sized from the bounds on every draw.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape

/**
 * Letter tiles (LetterAvatarDrawables): a shape filled with a colour and one letter drawn in its
 * middle. `getInstance().builder()` sets the text colour, `build()` gives the provider of circle,
 * rectangle and rounded rectangle tiles.
 */
class TileFactory private constructor() {

    fun builder(): Builder = Builder()

    class Builder {
        // White unless setTextColor is called before build().
        private var letterColor: Int = Color.WHITE

        fun setTextColor(color: Int): Builder {
            letterColor = color
            return this
        }

        // The colour is passed by value, so a later setTextColor call does not change a Provider
        // that was already built.
        fun build(): Provider = Provider(letterColor)
    }

    class Provider(private val letterColor: Int) {
        fun buildCircle(text: String, color: Int): ShapeDrawable = LetterTile(text, color, letterColor, OvalShape())

        fun buildRectangle(text: String, color: Int): ShapeDrawable = LetterTile(text, color, letterColor, RectShape())

        fun buildRoundRect(text: String, color: Int, radius: Int): ShapeDrawable {
            val r = radius.toFloat()
            // The eight radii are an x and y pair for each corner. Setting them all equal gives
            // round corners, e.g. radius 8 gives 8f for each. The null inset and inner radii leave
            // no hole.
            return LetterTile(text, color, letterColor, RoundRectShape(floatArrayOf(r, r, r, r, r, r, r, r), null, null))
        }
    }

    class LetterTile(private val text: String, color: Int, letterColor: Int, shape: Shape) : ShapeDrawable(shape) {
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = letterColor
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }

        init {
            paint.color = color
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            val b = bounds
            // Half the shorter side, e.g. 100×60 bounds give 30px text.
            textPaint.textSize = minOf(b.width(), b.height()) / 2f
            // Ascent is negative and descent positive, so subtracting their mean puts the baseline
            // below the centre. E.g. ascent -28 and descent 7 give centreY + 10.5, which centres
            // the glyphs vertically.
            val y = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
            // The whole text is drawn in upper case, centred horizontally by the CENTER alignment.
            canvas.drawText(text.uppercase(), b.exactCenterX(), y, textPaint)
        }
    }

    companion object {
        private val instance = TileFactory()

        @JvmStatic
        fun getInstance(): TileFactory = instance
    }
}
