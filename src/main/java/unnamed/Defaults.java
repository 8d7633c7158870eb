/*
 * Holds a shared ConfigHolder built once from BaseConfig.DEFAULT when the class loads.
 */
package unnamed;

public abstract class Defaults {

    public static final ConfigHolder defaultConfig;

    static {
        BaseConfig baseConfig = BaseConfig.DEFAULT;

        defaultConfig = new ConfigHolder(baseConfig);
    }
}
