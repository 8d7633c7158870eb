/*
 * Constructed from the SDK's public key string; it has no members of its own.
 */
package unnamed;

/** The public key the SDK was initialized with. */
public final class KeyConfiguration {
    public KeyConfiguration(String publicKey) {
    }
}
