/*
 * Exposes one shared default instance, created when the class loads.
 */
package unnamed;

/**
 * A configuration with its default instance.
 */
public class BaseConfig {
    public static final BaseConfig DEFAULT = new BaseConfig();
}
