/*
 * Holds a final reference to the environment it reads from.
 */
package unnamed;

/** Reads device facts from the environment. */
public final class DeviceInfoReader {
    public final DeviceEnvironment environment;

    public DeviceInfoReader(DeviceEnvironment environment) {
        this.environment = environment;
    }
}
