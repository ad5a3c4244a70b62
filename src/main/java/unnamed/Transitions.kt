package unnamed

import android.view.ViewGroup
import androidx.transition.TransitionManager

/** Animates the next layout change of [root] (views shown, hidden, added or removed). */
fun beginTransition(root: ViewGroup) {
    TransitionManager.beginDelayedTransition(root)
}
