/*
 * Reads one gradient-stroke object from a JSON reader into a StrokeShapeModel. parseLayer walks
 * the object's keys once, starting each field from a default (null, 0, an empty list or false) and
 * passing all of them to the model constructor at the end. The color block and the dash array are
 * read in inner loops that use their own key tables, pathKeys and nameValueKeys. Unmatched keys at
 * every level fall into the same default branch. The three key tables are shared static state.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientStrokeParser {

    /**
     * Entry order matters: the case numbers in parseLayer's outer switch follow it, so case 0
     * handles "nm" and case 11 handles "d".
     */
    public static JsonReader.a layerNameKeys = JsonReader.a.a("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader.a pathKeys = JsonReader.a.a("p", "k");
    public static final JsonReader.a nameValueKeys = JsonReader.a.a("n", "v");

    public static StrokeShapeModel parseLayer(
            JsonReader reader,
            LottieComposition composition
    ) throws IOException {
        GradientType gradientType = null;
        WordListSource color = null;
        IntegerAnimatorFactory opacity = null;
        PointAnimator startPoint = null;
        PointAnimator endPoint = null;
        FloatKeyframeProvider width = null;
        ShapeStroke.b capType = null;
        ShapeStroke.c joinType = null;

        FloatKeyframeProvider dashOffset = null;
        // Stays empty when no dash entries are read, so the model receives an empty list rather
        // than null.
        List<FloatKeyframeProvider> lineDashKeyframes = new ArrayList<>();
        float miterLimit = 0.0F;

        String customName = null;
        boolean cd = false;
        while (reader.z()) {
            switch (reader.Y(layerNameKeys)) {
                case 0:
                    customName = reader.T();
                    break;
                case 1:
                    // Reset to -1 for each color block and passed to parseGradientColor, so the
                    // count key must come before the color key inside the block, or -1 is what
                    // gets passed.
                    int colorPointsCount = -1;
                    reader.p();
                    while (reader.z()) {
                        switch (reader.Y(GradientStrokeParser.pathKeys)) {
                            case 0:
                                colorPointsCount = reader.M();
                                break;
                            case 1:
                                color = ShapeTransformParser.parseGradientColor(reader, composition, colorPointsCount);
                                break;
                            default:
                                reader.a0();
                                reader.b0();
                                break;
                        }
                    }

                    reader.w();
                    break;
                case 2:
                    opacity = ShapeTransformParser.parseInteger(reader, composition);
                    break;
                case 3:
                    // Only the value 1 gives LINEAR; 0, 2 or any other number gives RADIAL.
                    gradientType = reader.M() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = ShapeTransformParser.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = ShapeTransformParser.parsePoint(reader, composition);
                    break;
                case 6:
                    width = ShapeTransformParser.parseFloat(reader, composition);
                    break;
                case 7:
                    // The stored number is one-based: 1 picks the first constant of ShapeStroke.b,
                    // 2 the second.
                    capType = ShapeStroke.b.values()[reader.M() - 1];
                    break;
                case 8:
                    // Same one-based mapping as the cap type, here into ShapeStroke.c.
                    joinType = ShapeStroke.c.values()[reader.M() - 1];
                    break;
                case 9:
                    miterLimit = (float) reader.L();
                    break;
                case 10:
                    cd = reader.G();
                    break;
                case 11:
                    reader.b();

                    while(reader.z()) {
                        // Reset for each element so that a name or value from a previous element
                        // never carries over.
                        String name = null;
                        FloatKeyframeProvider keyframeProvider = null;
                        reader.p();

                        while(reader.z()) {
                            switch (reader.Y(nameValueKeys)) {
                                case 0:
                                    name = reader.T();
                                    break;
                                case 1:
                                    keyframeProvider = ShapeTransformParser.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.a0();
                                    reader.b0();
                                    break;
                            }
                        }

                        reader.w();
                        // Name "o" sets the offset and overwrites any earlier one; "d" and "g" are
                        // appended in array order; any other name is read and then dropped.
                        if (name.equals("o")) {
                            dashOffset = keyframeProvider;
                        } else if (name.equals("d") || name.equals("g")) {
                            composition.t(true);
                            lineDashKeyframes.add(keyframeProvider);
                        }
                    }

                    reader.t();
                    // A single dash value is duplicated so the list has two entries: one "d" entry
                    // with provider p gives [p, p]. Lists with zero, two or more entries are left
                    // as read.
                    if (lineDashKeyframes.size() == 1) {
                        lineDashKeyframes.add(lineDashKeyframes.get(0));
                    }
                    break;
                default:
                    reader.a0();
                    reader.b0();
                    break;
            }
        }

        // Keys missing from the object reach the model as null, except miterLimit (0), the dash
        // list (empty) and the boolean flag (false).
        return new StrokeShapeModel(
                customName,
                gradientType,
                color,
                opacity,
                startPoint,
                endPoint,
                width,
                capType,
                joinType,
                miterLimit,
                lineDashKeyframes,
                dashOffset,
                cd
        );
    }
}
