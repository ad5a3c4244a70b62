/*
 * Reads the fields of a JSON object into a ShapePath and skips unknown keys. The caller must
 * already be inside the object, because this loop only reads until hasNext is false and never
 * opens or closes it; ShapeParser does both around this call.
 */
package unnamed;

import java.io.IOException;

public class ShapeGroupParser
{

    public static JsonReader.Options shapeOptions = JsonReader.Options.of("nm", "ind", "ks", "hd");

    public static ShapePath parse(JsonReader reader, AnimationComposition composition)
            throws IOException
    {
        String name = null;
        // Missing keys keep these defaults: null name and transform, index 0, and not hidden.
        int ind = 0;
        ShapeTransform shapeTransform = null;
        boolean hidden = false;

        while (reader.hasNext())
        {
            switch (reader.selectName(shapeOptions))
            {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    ind = reader.nextInt();
                    break;
                case 2:
                    shapeTransform = ShapeTransformParser.parse(reader, composition);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new ShapePath(name, ind, shapeTransform, hidden);
    }
}
