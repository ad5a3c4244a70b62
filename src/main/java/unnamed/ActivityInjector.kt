/*
 * Each setter only stores its value on the activity, for any type argument of
 * BaseViewModelActivity. @JvmStatic lets Java callers reach them as plain static methods.
 */
package unnamed

import dagger.android.AndroidInjector

/**
 * Member setters of BaseViewModelActivity, called by AppComponent's activity components.
 */
object ActivityInjector {
    @JvmStatic
    fun injectViewModelFactory(instance: BaseViewModelActivity<*>, viewModelFactory: MapViewModelFactory) {
        instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    fun injectAndroidInjector(instance: BaseViewModelActivity<*>, androidInjector: AndroidInjector<Any>) {
        instance.androidInjector = androidInjector
    }
}
