package unnamed

import android.view.View

/**
 * The view animations of ViewAnimations.kt called as ViewAnimations.x(view, ...) (the keyboard
 * and the lesson view controller call them so): show/hide are the fades in and out that leave the
 * view VISIBLE or GONE.
 */
object ViewAnimations {
    @JvmStatic
    fun show(view: View, duration: Long) = view.fadeInIfInvisible(duration)

    @JvmStatic
    fun hide(view: View, duration: Long, endAction: () -> Unit) = view.fadeOut(duration) {
        view.visibility = View.GONE
        view.alpha = 1f
        endAction()
    }

    @JvmStatic
    fun scaleIn(view: View, duration: Long) = view.scaleIn(duration)

    @JvmStatic
    fun fadeIn(view: View, duration: Long) = view.fadeIn(duration)
}
