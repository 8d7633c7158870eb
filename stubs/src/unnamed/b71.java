// Stand-in for Compose's key-event accessors (event type, layout-mapped key), under this source's short name.
package unnamed;

import android.view.KeyEvent;

public final class b71 {
    /** 2 for a key press, 1 for a release, 0 otherwise. */
    public static int u(KeyEvent event) {
        int action = event.getAction();
        return action == KeyEvent.ACTION_DOWN ? 2 : action == KeyEvent.ACTION_UP ? 1 : 0;
    }

    /** The key as the keyboard layout labels it: a letter key maps to the A-Z key code of its label. */
    public static long s(KeyEvent event) {
        char label = Character.toUpperCase(event.getDisplayLabel());
        return label >= 'A' && label <= 'Z' ? k72.h(KeyEvent.KEYCODE_A + (label - 'A')) : k72.h(event.getKeyCode());
    }
}
