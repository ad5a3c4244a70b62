/*
 * Builds a ShapeStroke from the keys of a stroke object, such as its color, width, opacity, cap,
 * join and an array of dash entries. The reader must already be inside the object, because parse
 * neither opens nor closes it. Each dash entry either sets the offset or extends the dash pattern,
 * and any "d" or "g" entry also marks the composition as having a dash pattern.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeStrokeParser {
    /**
     * Key positions match the case numbers in parse, and DASH_ENTRY_NAMES does the same for the
     * inner dash objects.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader.Options DASH_ENTRY_NAMES = JsonReader.Options.of("n", "v");

    public static ShapeStroke parse(JsonReader reader, LottieComposition composition) throws IOException {
        ShapeStroke.LineCapType capType;
        ShapeStroke.LineJoinType joinType;
        AnimatableColorValue color = null;
        AnimatableFloatValue offset = null;
        List<AnimatableFloatValue> lineDashPattern = new ArrayList();
        String name = null;
        ShapeStroke.LineJoinType lineJoin = null;
        ShapeStroke.LineCapType lineCap = null;
        AnimatableFloatValue width = null;
        float miterLimit = 0.0F;
        boolean hidden = false;
        AnimatableIntegerValue opacity = null;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    width = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 4:
                    // The JSON value is one-based: 1 selects the first cap type, and 0 or a value
                    // past the enum's size throws ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    lineCap = capType;
                    break;
                case 5:
                    // Uses the same one-based mapping as the cap type above.
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    lineJoin = joinType;
                    break;
                case 6:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    reader.beginArray();

                    dashLoop:
                    while (true) {
                        if (!reader.hasNext()) {
                            reader.endArray();
                            // A single dash value is repeated so the pattern has two entries; for
                            // example a lone dash of 5 becomes [5, 5].
                            if (lineDashPattern.size() == 1) {
                                lineDashPattern.add(lineDashPattern.get(0));
                            }
                            break;
                        }

                        String n = null;
                        AnimatableFloatValue val = null;
                        reader.beginObject();

                        while (reader.hasNext()) {
                            switch (reader.selectName(DASH_ENTRY_NAMES)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    val = AnimatableValueParser.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }

                        reader.endObject();
                        // A switch on a String throws NullPointerException when n is null, so each
                        // dash entry needs an "n" key; names other than "o", "d" and "g" are
                        // ignored.
                        switch (n) {
                            case "o":
                                offset = val;
                                // The offset is kept apart from the pattern, and a later "o" entry
                                // overwrites an earlier one.
                                continue dashLoop;
                            case "d":
                            case "g":
                                composition.setHasDashPattern(true);
                                lineDashPattern.add(val);
                                continue dashLoop;
                            default:
                                continue dashLoop;
                        }
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, lineCap, lineJoin, miterLimit, hidden);
    }
}
