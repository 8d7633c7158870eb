/*
 * Reads the keystore alias that a key generation spec carries.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

public abstract class KeystoreAliasHelper {
    public static String keystoreAlias(KeyGenParameterSpec spec) {
        return spec.getKeystoreAlias();
    }
}
