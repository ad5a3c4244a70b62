/*
 * Helpers that show, hide or briefly flash views with alpha, scale and translation animations. The
 * fade-in functions set alpha and visibility themselves before starting, so a view may begin
 * hidden. The fade-outs either run a caller's action or set visibility at the end.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

fun fadeInViews(duration: Long, arrayOfViews: List<View>) {
    arrayOfViews.forEach {
        // Setting alpha to 0 before making each view visible avoids a frame at full opacity.
        it.alpha = 0f
        it.visibility = View.VISIBLE
    }
    AnimatorSet().apply {
        playTogether(*arrayOfViews.map { ObjectAnimator.ofFloat(it, View.ALPHA, 0f, 1f) }.toTypedArray())
        setDuration(duration)
        setInterpolator(DecelerateInterpolator())
    }.start()
}

fun fadeOutViews(duration: Long, arrayOfViews: List<View>) {
    arrayOfViews.forEach { it.alpha = 1f }
    AnimatorSet().apply {
        playTogether(*arrayOfViews.map { ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f) }.toTypedArray())
        setDuration(duration)
        setInterpolator(DecelerateInterpolator())
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            // This also runs after a cancel, since a cancelled AnimatorSet still reports its end.
            // Alpha goes back to 1 so a view later made VISIBLE shows opaque.
            override fun onAnimationEnd(animator: Animator) {
                arrayOfViews.forEach { it.alpha = 1f }
                arrayOfViews.forEach { it.visibility = View.GONE }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
    }.start()
}

fun View.fadeInOutWithTranslationXY(duration: Long, startDelay: Long, translationX: Float, translationY: Float) {
    this.alpha = 0f
    this.visibility = View.VISIBLE
    AnimatorSet().apply {
        val fadeInSet = AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(this@fadeInOutWithTranslationXY, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(this@fadeInOutWithTranslationXY, View.TRANSLATION_X, translationX, 0f),
                ObjectAnimator.ofFloat(this@fadeInOutWithTranslationXY, View.TRANSLATION_Y, translationY, 0f))
        }
        // The outer duration is applied to every child animator, so the fade-in and the fade-out
        // each take duration. With 300 and a startDelay of 100, the view slides in from 100 to 400
        // ms and fades out from 400 to 700 ms.
        setDuration(duration)
        setInterpolator(DecelerateInterpolator())

        playSequentially(fadeInSet, ObjectAnimator.ofFloat(this@fadeInOutWithTranslationXY, View.ALPHA, 1f, 0f))
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // GONE and the starting offsets are restored so the next call slides in from the
                // same place. Alpha is left at 0 but is reset on entry.
                this@fadeInOutWithTranslationXY.visibility = View.GONE
                this@fadeInOutWithTranslationXY.translationX = translationX
                this@fadeInOutWithTranslationXY.translationY = translationY
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        setStartDelay(startDelay)
    }.start()
}

fun View.scaleIn(duration: Long) {
    this.scaleX = 0f
    this.scaleY = 0f
    this.visibility = View.VISIBLE
    // OvershootInterpolator lets the scale pass 1 briefly before it settles at 1.
    animate().scaleX(1f).scaleY(1f)
            .setDuration(duration)
            .setInterpolator(OvershootInterpolator())
            .start()
}

fun View.fadeIn(duration: Long) {
    // Restarts from alpha 0 even when the view is already visible; fadeInIfInvisible avoids that.
    this.alpha = 0f
    this.visibility = View.VISIBLE
    animate().alpha(1f)
            .setDuration(duration)
            .start()
}

fun View.fadeInIfInvisible(duration: Long = 200) {
    // Skips views that are already VISIBLE, including one left at alpha 0 by fadeOutIfVisible with
    // a null visibilityAfter, which therefore stays transparent.
    if (this.visibility != View.VISIBLE) {
        this.alpha = 0f
        this.visibility = View.VISIBLE
        animate().alpha(1f)
            .setDuration(duration)
            .start()
    }
}

fun View.fadeOut(duration: Long, endAction: () -> Unit) {
    // withEndAction runs only if the animation ends normally, not when it is cancelled. Alpha
    // stays at 0 and visibility is left unchanged.
    animate().alpha(0f)
            .withEndAction { endAction() }
            .setDuration(duration)
            .start()
}

fun View.fadeOutIfVisible(duration: Long = 200, visibilityAfter: Int? = View.GONE) {
    if (this.visibility == View.VISIBLE) {
        // With visibilityAfter null, the view stays VISIBLE but transparent and keeps taking
        // layout space.
        animate()
            .alpha(0f)
            .withEndAction { if (visibilityAfter != null) this.visibility = visibilityAfter }
            .setDuration(duration)
            .start()
    }
}

fun View.fadeInWithTranslationY(duration: Long, endAction: (() -> Unit)? = null, translationY: Float = 55f) {
    this.alpha = 0f
    this.visibility = View.VISIBLE
    AnimatorSet().apply {
        // The default translationY of 55 starts the view 55 pixels below its place (positive Y is
        // downward) and slides it up to 0.
        playTogether(ObjectAnimator.ofFloat(this@fadeInWithTranslationY, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(this@fadeInWithTranslationY, View.TRANSLATION_Y, translationY, 0f))
        setDuration(duration)
        setInterpolator(DecelerateInterpolator())
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // Also called after a cancel, since the end callback follows cancel.
                endAction?.invoke()

            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
    }.start()
}
