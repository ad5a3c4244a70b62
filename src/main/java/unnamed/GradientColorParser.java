/*
 * Turns a list of numbers into gradient stops with positions and ARGB colors. The first
 * componentCount*4 numbers are read as [position, r, g, b] stops, with each channel scaled from
 * 0..1 to 0..255 and alpha set to opaque. Any numbers left after that are read as [position,
 * alpha] pairs, and applyAlphas uses them to replace each color's alpha. componentCount is mutable
 * state: a value of -1 is resolved on the first parse and that count is kept for every later call.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements ValueParser<ArgbValues> {

    public int componentCount;

    /**
     * @param componentCount Number of color stops in the array; each stop takes four entries
     *                       [position, r, g, b]. -1 derives the count from the array size.
     */
    public GradientColorParser(int componentCount) {
        this.componentCount = componentCount;
    }

    @Override
    public ArgbValues parse(JsonReader reader, float scale) throws IOException {
        List<Float> array = new ArrayList<>();

        // Accepts either a wrapped JSON array or bare numbers left in the reader's current
        // container; begin and end are consumed only when the array token is actually present.
        boolean inArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (inArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            array.add((float) reader.nextDouble());
        }
        if (inArray) {
            reader.endArray();
        }

        if (componentCount == -1) {
            // Example: 10 numbers give 10 / 4 = 2 color stops, and the 2 numbers left over become
            // one alpha pair. The field is overwritten, so later parses reuse this count even if
            // their arrays are a different size.
            componentCount = array.size() / 4;
        }

        float[] positions = new float[componentCount];
        int[] colors = new int[componentCount];

        int r = 0;
        int g = 0;
        for (int i = 0; i < componentCount * 4; i++) {
            int colorIndex = i / 4;
            double value = array.get(i);

            switch (i % 4) {
                case 0:
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    // Channels are truncated, not rounded: 0.5 * 255 = 127.5 becomes 127. r and g
                    // stay set across loop turns until the third channel completes the color.
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    int b = (int) (value * 255);
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
                default:
                    break;
            }
        }

        ArgbValues argbValues = new ArgbValues(positions, colors);
        // Optional values for alpha gradients.
        applyAlphas(argbValues, array);
        return argbValues;
    }

    public final void applyAlphas(ArgbValues argbValues, List<Float> array) {
        // Alpha data starts right after the color stops, so the count of color numbers decides
        // where the pairs begin.
        int startIndex = componentCount * 4;
        if (array.size() <= startIndex) {
            // No alpha stops.
            return;
        }

        // Each alpha stop is specified by [position, alpha].
        int alphaCount = (array.size() - startIndex) / 2;
        double[] positions = new double[alphaCount];
        double[] alphas = new double[alphaCount];
        int alphaIndex = 0;
        for (int i = startIndex; i < array.size(); i++) {
            // Parity is taken from the absolute index. Because startIndex is a multiple of 4 and
            // therefore even, an even index is a position and an odd index is the alpha that
            // closes the pair.
            if (i % 2 == 0) {
                positions[alphaIndex] = array.get(i);
            } else {
                alphas[alphaIndex] = array.get(i);
                alphaIndex++;
            }
        }

        for (int i = 0; i < argbValues.getSize(); i++) {
            int color = argbValues.getColors()[i];
            // Each color's alpha is looked up at that color's own stop position, so the alpha
            // stops do not have to line up with the color stops.
            int alpha = interpolateChannel(argbValues.getPositions()[i], positions, alphas);
            color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
            argbValues.getColors()[i] = color;
        }
    }

    /**
     * Scans the alpha stops for the first one at or beyond position and hands the previous alpha,
     * the current alpha and the fraction of the way between them to MiscUtils.lerp. Example: stops
     * at 0 and 1 with position 0.5 give a progress of 0.5, and the result is scaled by 255 and
     * truncated. If position lies past every stop, or there is only one stop, the last alpha is
     * used.
     */
    public final int interpolateChannel(double position, double[] positions, double[] alphas) {
        for (int i = 1; i < positions.length; i++) {
            double lastPosition = positions[i - 1];
            double currentPosition = positions[i];
            if (positions[i] >= position) {
                double progress = (position - lastPosition) / (currentPosition - lastPosition);
                double alpha = MiscUtils.lerp(alphas[i - 1], alphas[i], progress);
                return (int) (alpha * 255);
            }
        }

        return (int) (alphas[alphas.length - 1] * 255);
    }
}
