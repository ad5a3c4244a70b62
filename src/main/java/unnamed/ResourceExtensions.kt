package unnamed

import android.content.Context
import androidx.annotation.DimenRes

// Context.getDimenPx (unrounded, the charts' offsets) and Context.getDimensionFromRes are in ContextDimensions.kt.

/** The dimension resource [dimenRes] in pixels, unrounded. */
fun Context.getDimension2(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

@JvmName("dimensionFromRes")
fun getDimensionFromRes(context: Context, @DimenRes dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)
