package unnamed;

import java.util.Map;

/**
 * Source of device ids, grouped by DeviceIdManager.DeviceIdentifierType.
 */
public interface DeviceIdentifiersProvider {
    /** @return A map of {@link DeviceIdManager.DeviceIdentifierType} to ids of that type. */
    Map<DeviceIdManager.DeviceIdentifierType, String> getDeviceIdentifiers();
}
