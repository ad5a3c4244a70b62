package unnamed

import android.content.Context
import androidx.annotation.DimenRes

/** The dimension resource [dimenRes] in pixels. */
fun Context.getDimenPx(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

/** The dimension resource [dimenRes] in pixels, unrounded. */
fun Context.getDimension2(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

/** The dimension resource [dimenRes] as a whole number of pixels. */
fun Context.getDimensionFromRes(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

@JvmName("dimensionFromRes")
fun getDimensionFromRes(context: Context, @DimenRes dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)
