/*
 * Animates integer values across keyframes: currentValue passes the current keyframe and its
 * interpolated progress to interpolate, and interpolateValue returns the same result boxed for the
 * generic evaluator.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends KeyframeEvaluator<Integer> {
    public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int currentValue() {
        return interpolate(this.getCurrentKeyframe(), this.getInterpolatedProgress());
    }

    public int interpolate(Keyframe<Integer> keyframe, float progress) {
        // keyframe.b and keyframe.c must both be non-null, or an IllegalStateException is thrown.
        // A set valueCallback decides the result unless it returns null; otherwise lerp between
        // g() and d() at progress is used.
        if (keyframe.b != null && keyframe.c != null) {
            if (this.valueCallback != null) {
                Integer value = (Integer) this.valueCallback.interpolate(keyframe.e, keyframe.f, keyframe.b, keyframe.c, progress, this.getLinearProgress(), this.getProgress());
                if (value != null) {
                    return value;
                }
            }

            return InterpolationUtils.lerp(keyframe.g(), keyframe.d(), progress);
        } else {
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    @Override
    public Integer interpolateValue(Keyframe<Integer> keyframe, float progress) {
        return this.interpolate(keyframe, progress);
    }

}
