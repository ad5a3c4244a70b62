/*
 * Reads one mask JSON object into a Mask: the one-letter mode code, the animated path under "pt",
 * the opacity under "o" and the inverted flag. Unknown keys are skipped so the reader stays
 * aligned. A key that never appears leaves its value null, or false for the inverted flag.
 */
package unnamed;

import java.io.IOException;

public class MaskParser {
  /**
   * The reader must sit at the object's opening brace; on return it has consumed the closing
   * brace.
   */
  public static Mask parse(JsonReader reader, AnimationComposition composition) throws IOException {
    Mask.MaskMode mode = null;
    reader.beginObject();
    ShapeTransform shapePath = null;
    IntegerAnimatorFactory opacity = null;
    boolean inverted = false;

    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "mode":
          String modeName = reader.nextString();
          switch (modeName) {
            case "a":
              mode = Mask.MaskMode.MASK_MODE_ADD;
              break;
            case "s":
              mode = Mask.MaskMode.MASK_MODE_SUBTRACT;
              break;
            case "i":
              // Intersect masks are not supported and are drawn like add masks.
              composition.addWarning("Animation contains intersect masks. They are not supported but will be treated like add masks.");
              mode = Mask.MaskMode.MASK_MODE_INTERSECT;
              break;
            // Any other code, an empty one included, is logged and treated as an add mask.
            default:
              LottieLog.warning("Unknown mask mode " + modeName + ". Defaulting to Add.");
              mode = Mask.MaskMode.MASK_MODE_ADD;
          }
          break;
        case "pt":
          shapePath = AnimatableValueParser.parseShape(reader, composition);
          break;
        case "o":
          opacity = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case "inv":
          inverted = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();
    return new Mask(mode, shapePath, opacity, inverted);
  }
}
