/*
 * Holds both references fixed. A MessageDigest accumulates state between its update and digest
 * calls.
 */
package unnamed;

import java.security.MessageDigest;

/** The SDK initializer's saved data and the digest it hashes with. */
public final class InitializationStore {
    public final PreferenceStore store;
    public final MessageDigest digest;

    public InitializationStore(PreferenceStore store, MessageDigest digest) {
        this.store = store;
        this.digest = digest;
    }
}
