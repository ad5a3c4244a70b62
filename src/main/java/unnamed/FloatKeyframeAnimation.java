/*
 * Produces the current float value of a keyframe animation. The interpolated progress of the
 * current keyframe is passed to interpolateFloatValue, and interpolateValue routes the generic
 * path through the same method.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends ItemListBase<Float> {
  public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  public float getCurrentValue() {
    return interpolateFloatValue(getCurrentKeyframe(), getInterpolatedProgress());
  }

  public float interpolateFloatValue(Keyframe<Float> keyframe, float progress) {
    // Both end values are required, because the callback and lerp each read them.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    // A value callback can override the result, and a null return from it falls back to linear
    // interpolation, for example lerp(2, 6, 0.25) = 3.
    if (this.valueCallback != null) {
      Float value = this.valueCallback
              .interpolate(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                      keyframe.endValue, progress, getLinearProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }
    return MathUtils.lerp(keyframe.startValue, keyframe.endValue, progress);
  }

  @Override
  public Float interpolateValue(Keyframe<Float> keyframe, float progress) {
    return interpolateFloatValue(keyframe, progress);
  }
}
