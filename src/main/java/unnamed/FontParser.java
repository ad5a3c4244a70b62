/*
 * Reads one JSON object into a FontData, matching the keys fFamily, fName, fStyle and ascent by
 * their index in NAMES; any other key is skipped with its value. A missing key leaves its string
 * null or ascent at 0, and a repeated key keeps its last value.
 */
package unnamed;

import java.io.IOException;

public class FontParser {
  public static final JsonReader.Options NAMES = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

  public static FontData parse(JsonReader reader) throws IOException {
    String family = null, name = null, style = null;
    float ascent = 0f;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          family = reader.nextString();
          break;
        case 1:
          name = reader.nextString();
          break;
        case 2:
          style = reader.nextString();
          break;
        case 3:
          ascent = (float) reader.nextDouble();
          break;
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new FontData(family, name, style, ascent);
  }
}
