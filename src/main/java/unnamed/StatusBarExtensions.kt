package unnamed

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour of the resource [colorRes] in this context's theme. */
@ColorInt
fun Context.getColorFromRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@ColorInt
@JvmName("colorFromRes")
fun getColorFromRes(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/** Paints this activity's status bar with the colour resource [colorRes]. */
fun Activity.setStatusBarColor(@ColorRes colorRes: Int) = ActivityHelper.setStatusBarColor(this, colorRes)

/** Dark status bar icons when [lightStatusBar] (outside night mode), light ones otherwise. */
fun setupStatusBar(activity: Activity, lightStatusBar: Boolean) =
    ActivityHelper.updateStatusBarAppearance(activity, activity, lightStatusBar)

/** The status bar background of this activity: the colour resource [colorRes]. */
fun Activity.setStatusBarBackgroundResource(@ColorRes colorRes: Int) = ActivityHelper.setStatusBarColor(this, colorRes)

/** Dark status bar icons when [lightStatusBar] (outside night mode), light ones otherwise. */
fun setStatusBarIconsColorDelegate(activity: Activity, lightStatusBar: Boolean) =
    ActivityHelper.updateStatusBarAppearance(activity, activity, lightStatusBar)
