package unnamed;

import java.util.List;

/**
 * Scale keyframe list. Every call to createAnimation returns a new TrackAdapter over the same
 * keyframes.
 */
public class KeyframeProvider
extends KeyframeList<ScaleXY, ScaleXY> {
    public KeyframeProvider(List<Keyframe<ScaleXY>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new TrackAdapter(this.keyframes);
    }
}
