package unnamed

import androidx.lifecycle.LiveData

/**
 * A lesson-area screen: a CallbackFragment whose host (the activity, or a parent fragment) is its
 * router, also read as presenter; bind ties a view model's LiveData to this fragment, and
 * doIfResumed runs a tap's action only while the fragment is resumed.
 */
abstract class BaseLessonFragment<C : CallbackHost, VM : SubscriptionPresenter> : CallbackFragment<C, VM>() {

    val router: C
        get() = callback

    val presenter: C
        get() = callback

    fun <T> bind(data: LiveData<T>, block: (T) -> Unit) {
        LiveDataBinder.bind(this, data, block)
    }

    fun doIfResumed(block: () -> Unit) {
        if (isResumed) block()
    }
}
