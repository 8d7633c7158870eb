/*
 * An immutable holder of the SDK version string, fixed at construction.
 */
package unnamed;

/** What error reports say about the SDK itself: its version. */
public final class MetricConfig {
    public final String sdkVersion;

    public MetricConfig(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
