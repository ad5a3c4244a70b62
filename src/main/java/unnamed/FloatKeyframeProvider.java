/*
 * Holds float keyframes, with the no-argument constructor passing 0f to the superclass, and builds
 * an animation over them on request.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public class FloatKeyframeProvider extends KeyframeList<Float, Float> {
  public FloatKeyframeProvider() {
    super(0f);
  }

  public FloatKeyframeProvider(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<Float, Float> createAnimation() {
    // The imported Lottie FloatKeyframeAnimation is the one built here, because a single-type
    // import takes precedence over the same-package class.
    return new FloatKeyframeAnimation(keyframes);
  }
}
