/*
 * Reads one JSON object of text-document properties into a DocumentData, one field at a time. The
 * reader starts just before the object and ends just after it. Keys not in NAMES are skipped, and
 * keys that never appear keep the defaults set at the top of parse.
 */
package unnamed;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();

    /**
     * The position of each key here is its case number in the switch in parse, so reordering or
     * inserting keys changes which field each value lands in.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    @Override
    public DocumentData parse(JsonReader reader, float scale) throws IOException {
        // This value stays when the "j" key is absent or out of range.
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        reader.beginObject();

        String text = null;
        String fontName = null;
        double textSize = 0.0D;
        double lineHeight = 0.0D;
        double baselineShift = 0.0D;
        double strokeWidth = 0.0D;

        int tracking = 0;
        int fillColor = 0;
        int strokeColor = 0;
        // The numeric fields default to zero, but this one defaults to true when "of" is missing.
        boolean strokeOverFill = true;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    textSize = reader.nextDouble();
                    break;
                case 3:
                    int justificationValue = reader.nextInt();
                    // Only values from 0 up to CENTER's ordinal index into the enum; a negative or
                    // larger number falls back to CENTER instead of throwing.
                    if (justificationValue <= DocumentData.Justification.CENTER.ordinal() && justificationValue >= 0) {
                        justification = DocumentData.Justification.values()[justificationValue];
                    } else {
                        justification = DocumentData.Justification.CENTER;
                    }
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = reader.nextDouble();
                    break;
                case 6:
                    baselineShift = reader.nextDouble();
                    break;
                case 7:
                    fillColor = JsonUtils.jsonToColor(reader);
                    break;
                case 8:
                    strokeColor = JsonUtils.jsonToColor(reader);
                    break;
                case 9:
                    strokeWidth = reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                default:
                    // Both the name and the value of an unknown key are consumed, so the loop
                    // resumes at the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new DocumentData(text, fontName, textSize, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill);
    }
}
