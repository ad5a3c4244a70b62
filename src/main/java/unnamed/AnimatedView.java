/*
 * AnimationBase subtype that implements ValueAnimator.AnimatorUpdateListener and declares no
 * members of its own.
 */
package unnamed;

import android.animation.ValueAnimator;

@SuppressWarnings("WeakerAccess")
public class AnimatedView extends AnimationBase implements ValueAnimator.AnimatorUpdateListener
{

}
