/*
 * Evaluates keyframes of paired float and int arrays by interpolating into one preallocated value
 * and returning that same object on every call, so callers must copy it to keep a result.
 */
package unnamed;

import java.util.List;

public class FloatArrayEvaluator extends KeyframeEvaluator<FloatIntArrays> {
    public final FloatIntArrays value;

    public FloatArrayEvaluator(List<Keyframe<FloatIntArrays>> keyframes) {
        super(keyframes);
        // Sizes both arrays from the first keyframe's start value, or zero when it is null; an
        // empty keyframe list throws here.
        FloatIntArrays startValue = keyframes.get(0).startValue;
        this.value = new FloatIntArrays(new float[(startValue != null ? startValue.getSize() : 0)], new int[(startValue != null ? startValue.getSize() : 0)]);
    }

    @Override
    public FloatIntArrays interpolate(Keyframe<FloatIntArrays> keyframe, float f) {
        this.value.lerp(keyframe.startValue, keyframe.endValue, f);
        return this.value;
    }
}
