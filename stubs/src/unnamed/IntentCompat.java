// Stand-in for AndroidX IntentCompat's typed extra lookup, for the checkout screen's "extra_configuration".
package unnamed;

import android.content.Intent;
import android.os.Parcelable;

public final class IntentCompat {
    public static Parcelable parcelableExtra(Intent intent) {
        // Calls the typed Intent getter directly, and that getter exists only from API 33;
        // IntentCompat checks the release and falls back to the untyped getter.
        return intent.getParcelableExtra("extra_configuration", Parcelable.class);
    }
}
