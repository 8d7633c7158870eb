/*
 * siteId is volatile, so a thread reading it sees the value written when registration answers.
 */
package unnamed;

import android.content.Context;

/** One SDK start with a public key; siteId is filled once the start's registration answers. */
public final class StartupEvent {
    public volatile Object siteId;

    public StartupEvent(Context context, String publicKey) {
    }
}
