package unnamed

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Makes a screen's toolbar its action bar: the navigation icon ([NavigationIcon.GONE] shows none)
 * goes back like the system back key, [showTitle] shows or hides the bar's title and [title],
 * when given, replaces it.
 *
 * Java callers pass the Kotlin default mask: bit 8 set means [title] was left out.
 */
object ToolbarConfigurator {

    @JvmStatic
    fun configure(
        activity: AppCompatActivity,
        toolbar: Toolbar?,
        navigationIcon: NavigationIcon = NavigationIcon.BACK,
        showTitle: Boolean = true,
        title: CharSequence? = null
    ) {
        if (toolbar == null) {
            return
        }
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.setDisplayShowTitleEnabled(showTitle)
        if (title != null) {
            toolbar.title = title
        }
        if (navigationIcon == NavigationIcon.GONE) {
            actionBar?.setDisplayHomeAsUpEnabled(false)
            toolbar.navigationIcon = null
            return
        }
        actionBar?.setDisplayHomeAsUpEnabled(true)
        when (navigationIcon) {
            NavigationIcon.BACK -> toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            NavigationIcon.CLOSE -> toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_clear_material)
            else -> Unit // HOME keeps the theme's up indicator
        }
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    /** The trainings' form: their title is the toolbar's own toolbarTitle view, so the bar's is off by default. */
    @JvmStatic
    fun setup(
        activity: AppCompatActivity,
        toolbar: Toolbar?,
        navigationIcon: NavigationIcon = NavigationIcon.BACK,
        showTitle: Boolean = false,
        title: CharSequence? = null
    ) = configure(activity, toolbar, navigationIcon, showTitle, title)

    @JvmStatic
    fun setupToolbar(
        activity: AppCompatActivity,
        toolbar: Toolbar?,
        navigationIcon: NavigationIcon = NavigationIcon.BACK,
        showTitle: Boolean = true,
        title: CharSequence? = null
    ) = configure(activity, toolbar, navigationIcon, showTitle, title)

    /** Java entry with Kotlin's default mask: bits 4 and 8 leave out showTitle and title. */
    @JvmStatic
    fun configure(
        activity: AppCompatActivity,
        toolbar: Toolbar?,
        navigationIcon: NavigationIcon?,
        showTitle: Boolean,
        title: CharSequence?,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) = configure(
        activity,
        toolbar,
        navigationIcon ?: NavigationIcon.BACK,
        if (mask and 4 != 0) true else showTitle,
        if (mask and 8 != 0) null else title
    )

    @JvmStatic
    @JvmName("configure\$default")
    fun configureWithMask(
        activity: Activity,
        toolbar: Toolbar?,
        navigationIcon: NavigationIcon?,
        showTitle: Boolean,
        title: CharSequence?,
        mask: Int,
        marker: Any?
    ) = configure(activity as AppCompatActivity, toolbar, navigationIcon, showTitle, title, mask, marker)

    @JvmStatic
    @JvmName("setup\$default")
    fun setupWithMask(
        activity: Activity,
        toolbar: Toolbar?,
        navigationIcon: NavigationIcon?,
        showTitle: Boolean,
        title: CharSequence?,
        mask: Int,
        marker: Any?
    ) = configure(activity as AppCompatActivity, toolbar, navigationIcon, showTitle, title, mask, marker)
}

/** This activity's toolbar as its action bar; see [ToolbarConfigurator.configure]. */
fun AppCompatActivity.configureToolbar(toolbar: Toolbar?, navigationIcon: NavigationIcon = NavigationIcon.BACK, showTitle: Boolean = true) =
    ToolbarConfigurator.configure(this, toolbar, navigationIcon, showTitle)

fun AppCompatActivity.initToolbar(toolbar: Toolbar?, navigationIcon: NavigationIcon = NavigationIcon.BACK, showTitle: Boolean = true) =
    ToolbarConfigurator.configure(this, toolbar, navigationIcon, showTitle)

/** Like [configureToolbar], with [onNavigationClick] in place of going back. */
fun AppCompatActivity.setupInCustomBarView(toolbar: Toolbar?, navigationIcon: NavigationIcon, showTitle: Boolean, onNavigationClick: View.OnClickListener) {
    ToolbarConfigurator.configure(this, toolbar, navigationIcon, showTitle)
    if (navigationIcon != NavigationIcon.GONE) {
        toolbar?.setNavigationOnClickListener(onNavigationClick)
    }
}
