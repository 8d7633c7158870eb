/*
 * A non-final class with no state of its own.
 */
package unnamed;

/**
 * Holds the configuration in use.
 */
public class ConfigHolder {
    public ConfigHolder(BaseConfig config) {
    }
}
