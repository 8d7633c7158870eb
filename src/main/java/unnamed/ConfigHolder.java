package unnamed;

/**
 * Holds the configuration in use.
 */
public class ConfigHolder {
    public final BaseConfig config;

    public ConfigHolder(BaseConfig config) {
        this.config = config;
    }
}
