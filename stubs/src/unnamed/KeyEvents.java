// Stand-in for Compose's key-event accessors (event type, layout-mapped key).
package unnamed;

import android.view.KeyEvent;

public final class KeyEvents {
    /** 2 for a key press, 1 for a release, 0 otherwise. */
    public static int type(KeyEvent event) {
        int action = event.getAction();
        return action == KeyEvent.ACTION_DOWN ? 2 : action == KeyEvent.ACTION_UP ? 1 : 0;
    }

    /** The key as the keyboard layout labels it: a letter key maps to the A-Z key code of its label. */
    public static long mappedKey(KeyEvent event) {
        char label = Character.toUpperCase(event.getDisplayLabel());
        return label >= 'A' && label <= 'Z' ? Keys.of(KeyEvent.KEYCODE_A + (label - 'A')) : Keys.of(event.getKeyCode());
    }
}
