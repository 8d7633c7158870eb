// Stand-in for Compose's KeyEvent value class wrapping an android.view.KeyEvent.
package unnamed;

import android.view.KeyEvent;

public final class ComposeKeyEvent {
    public final KeyEvent nativeKeyEvent;

    public ComposeKeyEvent(KeyEvent event) {
        this.nativeKeyEvent = event;
    }
}
