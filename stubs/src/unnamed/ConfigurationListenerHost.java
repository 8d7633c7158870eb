// Stand-in for AndroidX Core's OnConfigurationChangedProvider.
package unnamed;

public interface ConfigurationListenerHost {
    void addConfigurationListener(ConfigListener listener);

    void removeConfigurationListener(ConfigListener listener);
}
