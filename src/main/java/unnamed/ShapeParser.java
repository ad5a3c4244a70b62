/*
 * Parses one shape entry of an animation's JSON into a model chosen by its type code. Because the
 * type key may come after other keys, it scans forward until 'ty' is found, reading a 'd' value on
 * the way and skipping other keys. It then hands the same reader, still inside the object, to the
 * parser for that type. Whatever that parser leaves unread is skipped before the object is closed,
 * so when a type is found the reader ends just past the object.
 */
package unnamed;

import java.io.IOException;

public class ShapeParser
{

    public static JsonReader.Options typeOptions = JsonReader.Options.of("ty", "d");

    public static WordStateResolver parse(
            JsonReader reader, AnimationComposition composition)
            throws IOException
    {
        WordStateResolver model = null;

        reader.beginObject();
        String type = null;

        // Unfortunately, the 'd' and 'ty' properties are siblings. That means we
        // have to parse ahead to find the 'ty' before we start parsing the contents.
        int d = 2;
        findTypeLoop:
        while (reader.hasNext())
        {
            switch (reader.selectName(typeOptions))
            {
                case 0:
                    type = reader.nextString();
                    // Breaking out at 'ty' leaves the later keys, including a 'd' that follows it,
                    // to the type parser or the final skip.
                    break findTypeLoop;
                case 1:
                    // Only the ellipse parser receives d, and it stays 2 unless 'd' appears before
                    // 'ty'.
                    d = reader.nextInt();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        if (type == null)
        {
            // Reached only when the scan hit the end of the object without finding a 'ty' key.
            return null;
        }

        switch (type)
        {
            case "gr":
                model = GroupParser.parse(reader, composition);
                break;
            case "st":
                model = ShapeStrokeParser.parse(reader, composition);
                break;
            case "gs":
                model = LayerParser.parseLayer(reader, composition);
                break;
            case "fl":
                model = FillParser.parse(reader, composition);
                break;
            case "gf":
                model = GradientFillParser.parse(reader, composition);
                break;
            case "tr":
                model = TransformParser.parseTransform(reader, composition);
                break;
            case "sh":
                model = ShapeGroupParser.parse(reader, composition);
                break;
            case "el":
                model = EllipseParser.parse(reader, composition, d);
                break;
            case "rc":
                model = RectangleParser.parse(reader, composition);
                break;
            case "tm":
                model = TrimPathParser.parse(reader, composition);
                break;
            case "sr":
                model = RoundedShapeParser.parseShapeGroup(reader, composition);
                break;
            case "mm":
                model = MergePathsParser.parse(reader);
                // Merge paths still produce a model; the warning is stored on the composition for
                // the caller to report.
                composition.addWarning("Animation contains merge paths. Merge paths are only " +
                        "supported on KitKat+ and must be manually enabled by calling " +
                        "enableMergePathsForKitKatAndAbove().");
                break;
            case "rp":
                model = RepeaterParser.parse(reader, composition);
                break;
            default:
                // An unknown type leaves the model null, but the object is still skipped to its
                // end below.
                LottieLog.warning("Unknown shape type " + type);
        }

        // Skips fields the type parser did not consume, so the next sibling entry starts at a
        // clean position.
        while (reader.hasNext())
        {
            reader.skipValue();
        }
        reader.endObject();

        return model;
    }

}
