// Stand-in for OkHttp's Platform logger, writing to java.util.logging.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class PlatformLog {
    public static final PlatformLog INSTANCE = new PlatformLog();
    public static final int WARN = 5;

    public static void log(String message, int level, Throwable t) {
        Logger.getLogger("okhttp3").log(level == WARN ? Level.WARNING : Level.INFO, message, t);
    }
}
