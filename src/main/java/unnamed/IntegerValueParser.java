/*
 * Reads one number from JSON and returns it scaled, as an int.
 */
package unnamed;

import java.io.IOException;

public class IntegerValueParser implements ValueParser<Integer> {
  public static final IntegerValueParser instance = new IntegerValueParser();

  @Override public Integer parse(JsonReader reader, float scale) throws IOException {
    // Math.round rounds to the nearest integer, e.g. 1.2 × 2 = 2.4 gives 2.
    return Math.round(JsonUtils.valueFromObject(reader) * scale);
  }
}
