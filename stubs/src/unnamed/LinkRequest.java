// Stand-in for AndroidX Navigation's NavDeepLinkRequest.
package unnamed;

import android.net.Uri;

public class LinkRequest {
    public final Uri uri;

    public LinkRequest(Uri uri) {
        this.uri = uri;
    }

    /**
     * Suspending dispatch of two packed values. Nothing further takes part here, so it completes at
     * once with nothing consumed.
     */
    public Object dispatch(long consumed, long available, SuspendStep continuation) {
        return 0L;
    }
}
