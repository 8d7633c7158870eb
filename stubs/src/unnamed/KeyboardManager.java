// Stand-in for the Flutter embedding's KeyboardManager: its key responders, the key-state one first.
package unnamed;

import android.view.KeyEvent;

public final class KeyboardManager {
    public final KeyResponder[] responders;

    public KeyboardManager(KeyResponder... responders) {
        this.responders = responders;
    }

    /** Hands the event to every responder; true when one answered that it handled it. */
    public boolean handleEvent(KeyEvent event) {
        // Flutter's KeyboardManager returns true and redispatches an event that no responder
        // handled; here only answers given during this loop count.
        boolean[] handled = {false};
        for (KeyResponder responder : responders) {
            responder.handleEvent(event, h -> handled[0] |= h);
        }
        return handled[0];
    }
}
