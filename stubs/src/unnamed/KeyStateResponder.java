// Stand-in for the Flutter embedding's KeyEmbedderResponder: keeps which keys are pressed (key code to scan code).
package unnamed;

import android.view.KeyEvent;

import java.util.HashMap;

public final class KeyStateResponder implements KeyResponder {
    public final HashMap<Long, Long> pressedKeys = new HashMap<>();

    @Override
    public void handleEvent(KeyEvent event, KeyHandledCallback callback) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            pressedKeys.put((long) event.getScanCode(), (long) event.getKeyCode());
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            pressedKeys.remove((long) event.getScanCode());
        }
        // Always answers not handled at once, while Flutter's KeyEmbedderResponder answers with
        // the framework's reply.
        callback.onKeyHandled(false);
    }
}
