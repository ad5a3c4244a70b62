package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Ties a LiveData to a lifecycle owner: each non-null value goes to the block while the owner is
 * at least started.
 */
object LiveDataBinder {

    @JvmStatic
    fun <T> bind(owner: LifecycleOwner, data: LiveData<T>, block: (T) -> Unit) {
        data.observe(owner, Observer { value -> if (value != null) block(value) })
    }

    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, block: (T) -> Unit) = bind(owner, data, block)
}
