package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.torroro.words.App
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * Builds the object graph, fills App, and fills each activity and Injectable fragment as it is
 * created, through the injector maps of AppComponent (receivers inject themselves through App).
 */
object StartupHelper {

    fun init(app: App) {
        AppComponent.builder().application(app).build().inject(app)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = handleActivity(app, activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun handleActivity(app: App, activity: Activity) {
        // Activities the root map knows are filled; others (e.g. a web view) are left as they are.
        app.androidInjector().maybeInject(activity)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                        if (f is Injectable) {
                            AndroidSupportInjection.inject(f)
                        } else {
                            // Fragments the activity's (or the root) map knows are filled too.
                            val injector = (f.activity as? HasAndroidInjector)?.androidInjector() ?: app.androidInjector()
                            @Suppress("UNCHECKED_CAST")
                            (injector as? DispatchingAndroidInjector<Any>)?.maybeInject(f)
                        }
                    }
                }, true)
        }
    }
}
