package unnamed;

/** The public key the SDK was initialized with. */
public final class KeyConfiguration {
    public final String publicKey;

    public KeyConfiguration(String publicKey) {
        this.publicKey = publicKey;
    }
}
