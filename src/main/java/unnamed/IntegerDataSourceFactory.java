/*
 * Holds a list of integer keyframes through KeyframeList. Each createAnimation call builds a new
 * IntegerKeyframeAnimation over that same list.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public class IntegerDataSourceFactory extends KeyframeList<Integer, Integer> {

    public IntegerDataSourceFactory(List<Keyframe<Integer>> intValueKeyframes) {
        super(intValueKeyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
