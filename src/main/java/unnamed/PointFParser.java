/*
 * Stateless ValueParser for PointF that hands the reader and scale to JsonUtils.e; INSTANCE is a
 * shared instance.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    return JsonUtils.e(reader, scale);
  }
}
