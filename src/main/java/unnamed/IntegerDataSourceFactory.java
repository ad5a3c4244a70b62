package unnamed;

import java.util.List;

/**
 * Builds an integer keyframe animation over the keyframes held by this list.
 */
public class IntegerDataSourceFactory extends KeyframeList<Integer, Integer> {

    public IntegerDataSourceFactory(List<Keyframe<Integer>> intValueKeyframes) {
        super(intValueKeyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> create() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
