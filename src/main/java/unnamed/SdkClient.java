/*
 * Holds the live SDK's container, key and holder; instance is the process-wide handle that
 * SdkContext returns.
 */
package unnamed;

/**
 * The initialized SDK: its container, public key and application context. The
 * container's own SdkClient holds the root scope in holder. Companion initializes and re-points it.
 */
public final class SdkClient {
    public static final FontLoader Companion = new FontLoader(0);
    public static volatile SdkClient instance;

    public final Container container;
    /**
     * Not final, so the key can be replaced without rebuilding the container.
     */
    public Object key;
    public final Object holder;

    public SdkClient(Container container, Object key, Object instanceId, Object holder) {
        this.container = container;
        this.key = key;
        this.holder = holder;
    }
}
