/*
 * Builds a ScaledPoint from two values read off the reader, each divided by 100 and multiplied by
 * f. A leading BEGIN_ARRAY token switches on the extra calls made around the read.
 */
package unnamed;

import java.io.IOException;

public class PointJsonReader implements ValueParser<ScaledPoint> {
    public static final PointJsonReader INSTANCE = new PointJsonReader();

    @Override
    public ScaledPoint parse(JsonReader jsonReader, float f) throws IOException {
        boolean inArray = jsonReader.V() == JsonReader.Token.BEGIN_ARRAY;
        if (inArray) {
            jsonReader.b();
        }
        float nextDouble = (float) jsonReader.L();
        float nextDouble2 = (float) jsonReader.L();
        while (jsonReader.z()) {
            jsonReader.b0();
        }
        if (inArray) {
            jsonReader.t();
        }
        // For values 50 and 200 with f = 2, this gives (1.0, 4.0).
        return new ScaledPoint((nextDouble / 100.0f) * f, (nextDouble2 / 100.0f) * f);
    }
}
