/*
 * An immutable pair of the app context and the mode number, so readers get both from a single
 * dependency.
 */
package unnamed;

import android.content.Context;

/** The app context and the SDK's mode: 0 before the SDK is initialized, 2 after. */
public final class DeviceEnvironment {
    public final Context context;
    public final int mode;

    public DeviceEnvironment(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }
}
