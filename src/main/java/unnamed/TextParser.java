/*
 * Reads one JSON object describing a single font character into a TextDocument: its character,
 * size, width, style, family and the shape groups under data.shapes. Keys not listed are skipped,
 * and missing ones keep their defaults.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TextParser {

  /**
   * selectName returns a key's index in this order, which the case labels below rely on.
   */
  public static final JsonReader.Options TEXT_KEYS = JsonReader.Options.of(
      "ch", "size", "w", "style", "fFamily", "data");
  public static final JsonReader.Options SHAPES_KEY = JsonReader.Options.of("shapes");

  public static TextDocument parseText(JsonReader reader, AnimationComposition composition)
      throws IOException {
    String style = null;
    String fontFamily = null;
    double fontSize = 0;
    double width = 0;
    // Stays the zero char when no "ch" key appears.
    char characterStr = 0;
    List<ShapeGroup> shapeGroups = new ArrayList<>();

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(TEXT_KEYS)) {
        case 0:
          characterStr = reader.nextString().charAt(0);
          break;
        case 1:
          fontSize = reader.nextDouble();
          break;
        case 2:
          width = reader.nextDouble();
          break;
        case 3:
          style = reader.nextString();
          break;
        case 4:
          fontFamily = reader.nextString();
          break;
        case 5:
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(SHAPES_KEY)) {
              case 0:
                reader.beginArray();
                while (reader.hasNext()) {
                  // Each element of shapes is cast to ShapeGroup.
                  shapeGroups.add((ShapeGroup) ShapeParser.parse(reader, composition));
                }
                reader.endArray();
                break;
              default:
                // An unmatched name is not consumed by selectName, so it is skipped before its
                // value.
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new TextDocument(shapeGroups, characterStr, fontSize, width, style, fontFamily);
  }
}
