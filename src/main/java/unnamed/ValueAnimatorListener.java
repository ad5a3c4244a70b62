/*
 * Joins AnimationBase with ValueAnimator's update-listener interface and declares no members of
 * its own.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ValueAnimatorListener extends AnimationBase
    implements ValueAnimator.AnimatorUpdateListener {
}
