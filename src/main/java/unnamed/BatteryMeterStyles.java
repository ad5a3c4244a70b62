/*
 * Holds one integer resource identifier for the Widget_BatteryMeter style.
 */
package unnamed;

public final class BatteryMeterStyles{
	public static final int Widget_BatteryMeter = 2131952299;
}
