/*
 * Wraps a list of scale keyframes and turns them into a ScaleKeyframeAnimation when asked. The
 * keyframes field comes from the KeyframeList superclass, which receives the list in the
 * constructor.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

public class KeyframeProvider
extends KeyframeList<ScaleXY, ScaleXY> {
    public KeyframeProvider(List<Keyframe<ScaleXY>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new ScaleKeyframeAnimation(this.keyframes);
    }
}
