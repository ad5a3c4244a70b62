/*
 * Holds two int constants named for rounded and sharp battery shapes, assigned once in a static
 * initializer.
 */
package unnamed;

public final class zn1 {
    public static final int battery_shapes_rounded;
    public static final int battery_shapes_sharp;

    static {
        battery_shapes_rounded = 2131820544;
        battery_shapes_sharp = 2131820545;
    }
}
