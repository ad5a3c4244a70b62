/*
 * Reads one polystar shape object from an animation JSON stream into a PolystarShape. The loop
 * consumes key-value pairs until the current object has no more, so the caller must open the
 * object beforehand and close it afterwards. Keys absent from the JSON leave their fields null and
 * hidden false.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class RoundedShapeParser {

  /**
   * Order matters: selectName returns the index into this list, and switch cases 0 to 9 rely on
   * it.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

  public static PolystarShape parseShapeGroup(JsonReader reader, AnimationComposition composition) throws IOException {
      String name = null;
      PolystarShape.ShapeType type = null;
      AnimatableFloatValue points = null;
      AnimatableKeyframeValue<PointF, PointF> position = null;
      AnimatableFloatValue rotation = null;
      AnimatableFloatValue innerRadius = null;
      AnimatableFloatValue outerRadius = null;
      AnimatableFloatValue innerRoundedness = null;
      AnimatableFloatValue outerRoundedness = null;
      boolean hidden = false;

      while (reader.hasNext()) {
          switch (reader.selectName(NAMES)) {
              case 0:
                  name = reader.nextString();
                  break;
              case 1:
                  type = PolystarShape.ShapeType.forValue(reader.nextInt());
                  break;
              case 2:
                  points = AnimatableValueParser.parseFloat(reader, composition, false);
                  break;
              case 3:
                  position = KeyframesParser.parsePointValue(reader, composition);
                  break;
              case 4:
                  rotation = AnimatableValueParser.parseFloat(reader, composition, false);
                  break;
              case 5:
                  outerRadius = AnimatableValueParser.parseFloat(reader, composition);
                  break;
              case 6:
                  outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
                  break;
              case 7:
                  innerRadius = AnimatableValueParser.parseFloat(reader, composition);
                  break;
              case 8:
                  innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
                  break;
              case 9:
                  hidden = reader.nextBoolean();
                  break;
              // selectName matched no listed key, so both the key and its whole value are skipped
              // to keep the reader aligned.
              default:
                  reader.skipName();
                  reader.skipValue();
          }
      }

      // The constructor takes inner values before outer ones, unlike the key order above, so keep
      // this argument order when editing.
      return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness,
              outerRoundedness, hidden);
  }
}
