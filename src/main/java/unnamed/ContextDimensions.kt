@file:JvmName("ContextDimensions")

package unnamed

import android.content.Context
import androidx.annotation.DimenRes

/** A dimension resource in pixels, unrounded (chart offsets take floats). */
fun Context.getDimenPx(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

/** A dimension resource as a whole pixel size (paddings). */
fun Context.getDimensionFromRes(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)
