package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

// What category details (CategoryDetailsActivity) calls besides its view model's own members.

/** Follows data while this screen lives (LiveDataBinder.bind). */
fun <T> LifecycleOwner.bind(data: LiveData<T>, block: (T) -> Unit) = LiveDataBinder.bind(this, data, block)

/** A page indicator's labels: the text shown for a position. */
interface Indicator {
    fun interface Formatter {
        fun format(position: Int): CharSequence
    }
}
