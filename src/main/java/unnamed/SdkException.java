/*
 * An IllegalStateException whose reason code also selects its message.
 */
package unnamed;

/** Reason 0: empty public key, 1: already initialized, 2: not initialized. */
public final class SdkException extends IllegalStateException {
    public final int reason;

    public SdkException(int reason) {
        // Any reason other than 0 or 1 yields "SDK not initialized".
        super(reason == 0 ? "Public key must not be empty" : reason == 1 ? "SDK already initialized" : "SDK not initialized");
        this.reason = reason;
    }
}
