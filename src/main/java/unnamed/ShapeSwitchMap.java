/*
 * Lookup table indexed by Shape ordinal: SHARP is case 1, ROUNDED is case 2, and any other shape
 * is 0.
 */
package unnamed;

public final class ShapeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Shape.values().length];
        mapping[Shape.SHARP.ordinal()] = 1;
        mapping[Shape.ROUNDED.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
