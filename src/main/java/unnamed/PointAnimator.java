/*
 * Holds PointF keyframes and turns them into a StaticPointAnimation whenever an animator is
 * requested.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointAnimator extends KeyframeList<PointF, PointF> {

	@Override
	public BaseKeyframeAnimation<PointF, PointF> createAnimator() {
		return new StaticPointAnimation(this.keyframes);
	}

	public PointAnimator(List<Keyframe<PointF>> list) {
		super(list);
	}

}
