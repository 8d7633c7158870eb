// Stand-in for the Flutter embedding's KeyboardManager.Responder.
package unnamed;

import android.view.KeyEvent;

public interface KeyResponder {
    void handleEvent(KeyEvent event, KeyHandledCallback callback);
}
