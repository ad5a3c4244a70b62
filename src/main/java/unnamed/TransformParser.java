/*
 * Reads a transform object from a JSON stream into an AnimatableTransform. parseTransform sends
 * each key matched against TRANSFORM_KEYS to a value parser. It then passes null in place of any
 * anchor, position, scale, rotation or skew value that the is* checks accept, while the three
 * opacity values pass through as parsed. When V() reports BEGIN_OBJECT, it calls p() before the
 * key loop and w() after it, so those two calls come in pairs.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class TransformParser {
    /**
     * Each key's index is its case label in parseTransform: a=0, p=1, s=2, rz=3, r=4, o=5, so=6,
     * eo=7, sk=8, sa=9; reordering the list changes which parser reads each key.
     */
    public static JsonReader.Options TRANSFORM_KEYS = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    /**
     * Inside the a entry only k is read; any other name goes through a0() and b0().
     */
    public static JsonReader.Options KEYFRAME_KEYS = JsonReader.Options.of("k");

    public static boolean isZeroPosition(AnimatablePathValue point) {
        return point == null || (point.c() && point.b().get(0).b.equals(0f, 0f));
    }

    /**
     * An AnimatableSplitDimensionPathValue is never accepted, so it always reaches the transform;
     * other values need c() and a zero point in the first entry of b().
     */
    public static boolean isZeroAnchor(AnimatableValue<PointF, PointF> anchor) {
        return anchor == null ||
          !(anchor instanceof AnimatableSplitDimensionPathValue)  && anchor.c() &&
            anchor.b().get(0).b.equals(0f, 0f);
    }

    /**
     * Float == treats -0f as equal to 0, so both count as zero rotation.
     */
    public static boolean isZeroRotation(AnimatableFloatValue rotation) {
        return rotation == null ||
                rotation.c() && rotation.b().get(0).b.floatValue() == 0;
    }

    public static boolean isUnitScale(AnimatableScaleValue scale) {
        return scale == null ||
                (scale.c() && scale.b().get(0).b.a(1, 1));
    }

    public static boolean isZeroSkew(AnimatableFloatValue value) {
        return value == null ||
                (value.c() && value.b().get(0).b == 0);
    }

    public static boolean isZeroSkewAngle(AnimatableFloatValue angle) {
        return angle == null ||
                (angle.c() && angle.b().get(0).b == 0);
    }

    public static AnimatableTransform parseTransform(JsonReader reader, LottieComposition composition) throws IOException {
        boolean needsClose = reader.V() == JsonReader.Token.BEGIN_OBJECT;
        if (needsClose) {
            reader.p();
        }

        // Keys missing from the JSON leave these null; the is* checks accept null, so such
        // properties reach the transform as null.
        AnimatablePathValue anchor = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableScaleValue scale = null;
        AnimatableFloatValue rotationX = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;

        AnimatableFloatValue skewAxis = null;
        AnimatableFloatValue skewAngle = null;


        while (reader.z()) {
            switch (reader.selectName(TRANSFORM_KEYS)) {
                case 0:
                    reader.p();

                    while (reader.z()) {
                        switch (reader.selectName(KEYFRAME_KEYS)) {
                            case 0:
                                anchor = AnimatablePathValueParser.a(reader, composition);
                                break;
                            default:
                                reader.a0();
                                reader.b0();
                        }
                    }

                    reader.w();
                    break;
                case 1:
                    position = AnimatablePathValueParser.b(reader, composition);
                    break;
                case 2:
                    scale = AnimatableValueParser.j(reader, composition);
                    break;
                // No break here: rz records the 3D warning and then falls into case 4, so its
                // value is read as the rotation, and a later r key overwrites it.
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotationX = AnimatableValueParser.f(reader, composition, false);
                    // Ensures b() has a first entry with a non-null b, which isZeroRotation reads
                    // through get(0) when c() holds.
                    if (rotationX.b().isEmpty()) {
                        // Add a zero keyframe if the list is empty.
                        rotationX.b().add(new Keyframe(
                                composition,
                                Float.valueOf(0f),
                                Float.valueOf(0f),
                                null,
                                0f,
                                Float.valueOf(composition.getEndFrame())
                        ));
                    } else {
                        Keyframe first = rotationX.b().get(0);
                        // A first entry whose b is null is swapped for the same zero keyframe, and
                        // the rest of the list is kept.
                        if (first.b == null) {
                            // Replace an empty first keyframe with a zero keyframe.
                            rotationX.b().set(0, new Keyframe(
                                    composition,
                                    Float.valueOf(0f),
                                    Float.valueOf(0f),
                                    null,
                                    0f,
                                    Float.valueOf(composition.getEndFrame())
                            ));
                        }
                    }
                    break;
                case 5:
                    opacity = AnimatableValueParser.h(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatableValueParser.f(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatableValueParser.f(reader, composition, false);
                    break;
                case 8:
                    skewAxis = AnimatableValueParser.f(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnimatableValueParser.f(reader, composition, false);
                    break;
                default:
                    // Names for which selectName returns no index from TRANSFORM_KEYS go through
                    // a0() and b0().
                    reader.a0();
                    reader.b0();
            }

        }
        if (needsClose) {
            reader.w();
        }

        // The anchor goes through isZeroPosition and the position through isZeroAnchor, and both
        // skew checks share one body; an accepted value becomes null.
        return new AnimatableTransform(
                isZeroPosition(anchor) ? null : anchor,
                isZeroAnchor(position) ? null : position,
                isUnitScale(scale) ? null : scale,
                isZeroRotation(rotationX) ? null : rotationX,
                opacity,
                startOpacity,
                endOpacity,
                isZeroSkewAngle(skewAxis) ? null : skewAxis,
                isZeroSkew(skewAngle) ? null : skewAngle
        );
    }

}
