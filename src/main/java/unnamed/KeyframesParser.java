/*
 * Reads an animation property's keyframes from JSON and links them into a timeline. parseKeyframes
 * consumes the property object, reads only its "k" value, and hands each keyframe to
 * KeyframeParser. It then calls linkKeyframes, which fills each keyframe's end frame and missing
 * end value from its successor and drops an incomplete trailing keyframe.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframesParser {

    public static JsonReader.Options valueKey = JsonReader.Options.of("k");

    @SuppressWarnings("unchecked")
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();

        // A string in place of the object is an expression, which is reported as a composition
        // warning and yields an empty list.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(valueKey)) {
                case 0:
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        reader.beginArray();
                        if (reader.peek() == JsonReader.Token.NUMBER) {
                            // For properties in which the static value is an array of numbers.
                            keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false));
                        } else {
                            // Any other array holds one keyframe object per element, and only this
                            // path passes true as the last argument.
                            while (reader.hasNext()) {
                                keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, true));
                            }
                        }
                        reader.endArray();
                    } else {
                        keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        linkKeyframes(keyframes);
        return keyframes;
    }

    /**
     * Sets each keyframe's end frame, and a missing end value, from the next keyframe.
     */
    public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
        Keyframe<T> keyframe;
        Keyframe<T> nextKeyframe;

        // Stops one short of the end because each step reads the next keyframe. With keyframes
        // starting at 0, 10 and 20, the first two get end frames 10 and 20, and the last keeps its
        // own.
        for (int i = 0; i < keyframes.size() - 1; i++) {
            keyframe = keyframes.get(i);
            nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                // A path keyframe rebuilds its path once its end value has been filled in.
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }

        // On an empty list the loop above never runs (size() - 1 is -1), and this guard keeps
        // get(-1) from being reached.
        if (keyframes.isEmpty()) {
            return;
        }
        keyframe = keyframes.get(keyframes.size() - 1);
        if ((keyframe.startValue == null || keyframe.endValue == null) && keyframes.size() > 1) {
            // A trailing keyframe without a start or end value is dropped unless it is the only one.
            keyframes.remove(keyframe);
        }
    }
}
