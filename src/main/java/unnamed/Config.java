/*
 * Volatile, so a key set on one thread is seen by others; it is null until set.
 */
package unnamed;

/** The public key the SDK currently uses. */
public final class Config {
    public static volatile String apiKey;
}
