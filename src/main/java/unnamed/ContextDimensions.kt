@file:JvmName("ContextDimensions")

package unnamed

import android.content.Context
import androidx.annotation.DimenRes

/** A dimension resource in pixels, unrounded (chart offsets take floats). */
fun Context.getDimenPx(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)
