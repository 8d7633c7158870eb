/*
 * Returns SdkClient.instance whatever context is passed.
 */
package unnamed;

import android.content.Context;

/** Gives the initialized SDK to callers holding any context; before initialize it fails. */
public final class SdkContext {
    public static final SdkContext instance = new SdkContext();

    public SdkClient from(Context context) {
        SdkClient client = SdkClient.instance;
        // Before initialize, instance is null, so this throws SdkException with reason 2, "SDK not
        // initialized".
        if (client == null) {
            throw new SdkException(2);
        }
        return client;
    }
}
