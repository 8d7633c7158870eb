// Stand-in for AndroidX Activity's back-started and back-progressed lambdas of the back dispatcher.
package unnamed;

import android.window.BackEvent;

public final class BackEventHandler {
    public final BackCallbackManager manager;
    public final int kind;

    public BackEventHandler(BackCallbackManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void accept(BackEvent event) {
        if (kind == 0) {
            // The last-added enabled callback becomes the active one for the rest of the gesture.
            BackCallback top = null;
            for (int i = manager.callbacks.size() - 1; i >= 0 && top == null; i--) {
                if (manager.callbacks.get(i).enabled) {
                    top = manager.callbacks.get(i);
                }
            }
            manager.activeCallback = top;
            if (top != null) {
                top.onBackStarted(event);
            }
        } else if (manager.activeCallback != null) {
            manager.activeCallback.onBackProgressed(event);
        }
    }
}
