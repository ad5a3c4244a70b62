/*
 * Holds two IntegerDataSourceFactory values and two FloatKeyframeProvider values. All four are set
 * once in the constructor and exposed as final fields.
 */
package unnamed;

public class LayerPair {
    public final IntegerDataSourceFactory first;
    public final IntegerDataSourceFactory second;
    public final FloatKeyframeProvider firstTransform, secondTransform;

    public LayerPair(IntegerDataSourceFactory first, IntegerDataSourceFactory second, FloatKeyframeProvider firstTransform, FloatKeyframeProvider secondTransform) {
        this.first = first;
        this.second = second;
        this.firstTransform = firstTransform;
        this.secondTransform = secondTransform;
    }
}
