// Stand-in for a library's process-wide holder of the application context.
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public static ContextHolder instance;

    public final Context base;
    public final int mode;

    public ContextHolder(Context base) {
        this(base, 0);
    }

    public ContextHolder(Context base, int mode) {
        this.base = base;
        this.mode = mode;
    }
}
