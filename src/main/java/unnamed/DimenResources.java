/*
 * Holds a single fixed integer identifier named battery_meter_intrinsic_size.
 */
package unnamed;

public final class DimenResources {

    public static final int battery_meter_intrinsic_size = 2131165267;
}
