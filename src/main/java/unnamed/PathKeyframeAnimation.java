/*
 * Turns a keyframe's start and end ShapeData into a Path for a given progress. Both are
 * interpolated into one reused ShapeData, which is then written into one reused Path.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {

    /**
     * These scratch objects are shared by every getValue call on this instance.
     */
    public final ShapeData tempShapeData = new ShapeData();
    public final Path tempPath = new Path();

    public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData startValue = keyframe.startValue;
        ShapeData endValue = keyframe.endValue;

        tempShapeData.interpolateBetween(startValue, endValue, keyframeProgress);
        ShapeUtils.addToPath(tempShapeData, tempPath);

        // The same Path object is returned on every call, so a caller must use or copy it before
        // the next getValue.
        return tempPath;
    }
}
