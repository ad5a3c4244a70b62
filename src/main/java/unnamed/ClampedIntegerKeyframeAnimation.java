/*
 * Computes an integer value for a keyframe at a given progress, and both keyframe values must be
 * present. A value callback held in field e gets the first chance to supply the result. Only when
 * that callback is absent or returns null are the progress and the two integers handed to the bt
 * and gt helpers.
 */
package unnamed;

import java.util.List;

public class ClampedIntegerKeyframeAnimation extends KeyframeAnimation<Integer> {

  public ClampedIntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int currentValue() {
    return this.interpolateValue2(this.b(), this.d());
  }

  public int interpolateValue2(Keyframe<Integer> keyframe, float progress) {
    Object start = keyframe.b;
    if(start != null && keyframe.c != null) {
      int startValue = (Integer) start;
      int endValue = keyframe.c.intValue();
      LottieValueCallback<Integer> callback = this.e;
      if(callback != null) {
        Integer animated = callback.getValueInternal(keyframe.e, keyframe.f, startValue, endValue, progress, this.e(), this.f());
        if(animated != null) {
          return animated;
        }
      }

      return bt.c(gt.b(progress, 0.0F, 1.0F), startValue, endValue);
    } else {
      // If either value is missing there is nothing to interpolate between, so the method fails at
      // once.
      throw new IllegalStateException("Missing values for keyframe.");
    }
  }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float progress) {
      return interpolateValue2(keyframe, progress);
    }
}
