/*
 * Each instance draws its own random UUID when it is constructed.
 */
package unnamed;

import java.util.UUID;

/** The device SDK's identification of this device: one random id per process. */
public final class DeviceProvider {
    public final String id = UUID.randomUUID().toString();
}
