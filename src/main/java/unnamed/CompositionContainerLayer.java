/*
 * A layer whose whole job is done by one ContentGroup, built from the layer model's shapes wrapped
 * in a shape group named "__container". Key-path resolution, bounds and drawing are all handed to
 * that group, so this layer adds no drawing of its own.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public class CompositionContainerLayer extends BaseLayer {
    public final ContentGroup contentGroup;

    public CompositionContainerLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        ShapeGroup shapeGroup = new ShapeGroup("__container", layerModel.getShapes(), false);
        contentGroup = new ContentGroup(lottieDrawable, this, shapeGroup);
        // Both content lists passed here are empty, so the group starts with nothing around it.
        contentGroup.setContents(Collections.<Content>emptyList(), Collections.<Content>emptyList());
    }

    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                    KeyPath currentPartialKeyPath) {
        contentGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // This runs after super.getBounds, and the group receives the inherited boundsMatrix
        // rather than the parentMatrix argument.
        contentGroup.getBounds(outBounds, boundsMatrix, applyParents);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // The matrix and alpha go to the group unchanged.
        contentGroup.draw(canvas, parentMatrix, parentAlpha);
    }
}
