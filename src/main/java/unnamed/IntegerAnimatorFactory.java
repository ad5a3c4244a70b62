/*
 * Keyframe list for integers whose createAnimation builds a new IntegerKeyframeAnimator over the
 * same keyframes on each call.
 */
package unnamed;

import java.util.List;

public class IntegerAnimatorFactory extends KeyframeList<Integer, Integer> {
    public IntegerAnimatorFactory(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation2<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimator(this.keyframes);
    }
}
