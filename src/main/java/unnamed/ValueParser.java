/*
 * Reads one value of type V from JSON, applying a scale factor.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}
