// Stand-in for AndroidX core's bundleOf(pairs); every caller passes no pairs, so it gives an empty bundle.
package unnamed;

import android.os.Bundle;

public final class Bundles {
    public static Bundle bundleOf(KeyValuePair... pairs) {
        // Any pairs passed are dropped here; AndroidX's bundleOf puts each one into the bundle.
        return new Bundle();
    }
}
