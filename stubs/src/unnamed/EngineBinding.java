// Stand-in for the Flutter embedding's plugin binding: what the engine hands to plugins.
package unnamed;

import android.content.Context;

public final class EngineBinding {
    public final Context applicationContext;
    public final Object binaryMessenger;

    public EngineBinding(Context applicationContext, Object binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }
}
