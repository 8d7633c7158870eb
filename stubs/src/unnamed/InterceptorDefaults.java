// Stand-in for OkHttp's logging interceptor default logger: writes to the platform log.
package unnamed;

import android.util.Log;

public final class InterceptorDefaults {
    public static final InterceptorDefaults DEFAULT = new InterceptorDefaults();

    public void log(String message) {
        // A long message goes out in one Log.i call, while OkHttp's Android logger splits it into
        // chunks of at most 4000 characters.
        Log.i("OkHttp", message);
    }
}
