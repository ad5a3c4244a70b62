/*
 * Binds the fragment's callback on attach, trying the parent fragment before the hosting context,
 * and throws a ClassCastException naming the activity and parent when neither fits.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment

abstract class CallbackFragment<C : CallbackHost, VM : SubscriptionPresenter> : BaseViewModelFragment<VM>() {
    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var callback: C

    /** The fragment's view model, made on first use (BaseViewModelFragment.getViewModel). */
    fun requireViewModel(): VM = getViewModel()!!

    private fun resolveCallback(context: Context?, fragment: Fragment?) {
        try {
            // C is erased at runtime, so this cast checks only the CallbackHost bound.
            callback = context as C
        } catch (e: ClassCastException) {
            throw ClassCastException("${requireActivity()} or $fragment must implement the callback interface")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        if (parentFragment == null) {
            try {
                resolveCallback(context, null)
            } catch (e: ClassCastException) {
                resolveCallback(context, parentFragment)
            }
        } else {
            try {
                callback = parentFragment as C
            } catch (e: ClassCastException) {
                resolveCallback(context, parentFragment)
            }
        }
    }
}
