/*
 * Constant integer identifiers for the battery meter's attributes: charge level, critical charge
 * level, charging flag, style, theme, and the colors for the normal, charging, critical, indicator
 * and unknown states.
 */
package unnamed;

public final class BatteryMeterAttrs {
    public static final int batteryMeterChargeLevel = 2130968658;
    public static final int batteryMeterChargingColor = 2130968659;
    public static final int batteryMeterColor = 2130968660;
    public static final int batteryMeterCriticalChargeLevel = 2130968661;
    public static final int batteryMeterCriticalColor = 2130968662;
    public static final int batteryMeterIndicatorColor = 2130968663;
    public static final int batteryMeterIsCharging = 2130968664;
    public static final int batteryMeterStyle = 2130968665;
    public static final int batteryMeterTheme = 2130968666;
    public static final int batteryMeterUnknownColor = 2130968667;
}
