/*
 * Holds the fixed settings of a gradient stroke and turns them into a GradientStrokeContent for a
 * layer. Those settings are gradient type, colors, opacity, start and end points, width, cap,
 * join, miter limit, dash pattern and offset, and a hidden flag. The constructor stores each
 * argument as given, and the getters return them unchanged.
 */
package unnamed;

import java.util.List;

public class StrokeShapeModel implements ContentModel {
    public final String name;
    public final GradientType shapeType;
    public final AnimatableIntegerValue opacity;
    public final AnimatableGradientColorValue color;
    public final AnimatablePointValue startOffset;
    public final AnimatablePointValue endOffset;
    public final AnimatableFloatValue width;
    public final ShapeStroke.LineCapType lineCap;
    public final ShapeStroke.LineJoinType lineJoin;
    /**
     * Unlike width, the miter limit is a plain float rather than an animatable value.
     */
    public final float miterLimit;
    public final List<AnimatableFloatValue> dashPattern;
    public final AnimatableFloatValue dashOffset;
    public final boolean hidden;

    /**
     * Arguments do not follow field order, since color comes before opacity; none is checked for
     * null, and the dash pattern list is kept by reference, not copied.
     */
    public StrokeShapeModel(String name, GradientType shapeType, AnimatableGradientColorValue color,
                                 AnimatableIntegerValue opacity,
                                 AnimatablePointValue startOffset, AnimatablePointValue endOffset,
                                 AnimatableFloatValue width, ShapeStroke.LineCapType lineCap,
                                 ShapeStroke.LineJoinType lineJoin, float miterLimit,
                                 List<AnimatableFloatValue> dashPattern, AnimatableFloatValue dashOffset,
                                 boolean hidden) {
        this.name = name;
        this.shapeType = shapeType;
        this.color = color;
        this.opacity = opacity;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.width = width;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // Each call builds a new content bound to the given drawable and layer; this model holds
        // no per-drawable state, so one model can back several contents.
        return new GradientStrokeContent(drawable, layer, this);
    }

    public ShapeStroke.LineCapType getLineCap() {
        return lineCap;
    }

    public AnimatableFloatValue getDashOffset() {
        return dashOffset;
    }

    public AnimatablePointValue getEndOffset() {
        return endOffset;
    }

    public AnimatableGradientColorValue getColor() {
        return color;
    }

    public GradientType getShapeType() {
        return shapeType;
    }

    public ShapeStroke.LineJoinType getLineJoin() {
        return lineJoin;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this model and by
     * every content built from it.
     */
    public List<AnimatableFloatValue> getDashPattern() {
        return dashPattern;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public String getName() {
        return name;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public AnimatablePointValue getStartOffset() {
        return startOffset;
    }

    public AnimatableFloatValue getWidth() {
        return width;
    }

    public boolean isHidden() {
        return hidden;
    }
}
