package unnamed

import androidx.lifecycle.ViewModelProvider

/**
 * Member setter of BaseViewModelFragment, called by AppComponent's fragment components.
 */
object FragmentInjector {
    @JvmStatic
    fun injectViewModelFactory(instance: BaseViewModelFragment<*>, viewModelFactory: ViewModelProvider.Factory) {
        instance.setViewModelFactory(viewModelFactory)
    }
}
