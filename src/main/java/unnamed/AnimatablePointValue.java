/*
 * Wraps a list of point keyframes and picks the animation that plays them: a static animation when
 * the first keyframe is static, otherwise a keyframe animation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePointValue implements AnimatableValue<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public Animation2<PointF, PointF> createAnimation() {
    // Only the first keyframe decides this, and an empty list makes get(0) throw
    // IndexOutOfBoundsException.
    if (keyframes.get(0).isStatic()) {
      return new StaticPointAnimation(keyframes);
    }
    return new PointKeyframeAnimation(keyframes);
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // Static only with exactly one static keyframe, so two static keyframes still report false.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }
}
