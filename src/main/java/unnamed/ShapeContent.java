/*
 * Supplies the Android Path of an animated shape and caches it between frames. The path animation
 * is registered with the layer, and this object listens to it and to the simultaneous trim paths
 * found in contentsBefore. Any change calls invalidate, which clears pathDirty and asks the
 * drawable to redraw. getPath rebuilds only while pathDirty is false and then sets it true, so
 * repeated calls before the next change reuse the result.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();

    public final String name;
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<?, Path> pathAnimation;
    /**
     * True means path holds the current result; false makes the next getPath rebuild it.
     */
    public boolean pathDirty;

    public TrimPathModifier trimPaths = new TrimPathModifier();

    public ShapeContent(LottieDrawable drawable, BaseLayer layer, ShapePath shape) {
        name = shape.getName();
        hidden = shape.isClosed();
        this.drawable = drawable;
        pathAnimation = shape.getShape().createAnimation();
        layer.addAnimation(pathAnimation);
        // This listener routes animation updates to onValueChanged and from there to invalidate.
        pathAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only SIMULTANEOUSLY trim paths placed before this content are collected, and
                // each one gets this object as listener so that its changes also clear the cache.
                if (trimPath.getType() == TrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    public final void invalidate() {
        pathDirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // The same Path instance is returned every time, so a caller that keeps it will see later
        // rebuilds.
        if (pathDirty) {
            return path;
        }

        path.reset();

        // When hidden is set, the reset path stays empty but is still marked as current.
        if (hidden) {
            pathDirty = true;
            return path;
        }

        path.set(pathAnimation.getValue());
        // Fill type and trims are applied after copying the animated value, because set would
        // overwrite anything done to the path before it.
        path.setFillType(Path.FillType.EVEN_ODD);
        trimPaths.apply(path);
        pathDirty = true;
        return path;
    }
}
