// Stand-in for the Compose keys the text field's key mapping matches, Compose's Key made from a key code, and Key equality.
package unnamed;

import android.view.KeyEvent;

public final class Keys {
    public static final long A = of(KeyEvent.KEYCODE_A);
    public static final long C = of(KeyEvent.KEYCODE_C);
    public static final long H = of(KeyEvent.KEYCODE_H);
    public static final long V = of(KeyEvent.KEYCODE_V);
    public static final long Y = of(KeyEvent.KEYCODE_Y);
    public static final long X = of(KeyEvent.KEYCODE_X);
    public static final long Z = of(KeyEvent.KEYCODE_Z);
    public static final long BACKSLASH = of(KeyEvent.KEYCODE_BACKSLASH);
    public static final long DIRECTION_LEFT = of(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long DIRECTION_RIGHT = of(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long DIRECTION_UP = of(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DIRECTION_DOWN = of(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long PAGE_UP = of(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PAGE_DOWN = of(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long MOVE_HOME = of(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long MOVE_END = of(KeyEvent.KEYCODE_MOVE_END);
    public static final long INSERT = of(KeyEvent.KEYCODE_INSERT);
    public static final long ENTER = of(KeyEvent.KEYCODE_ENTER);
    public static final long BACKSPACE = of(KeyEvent.KEYCODE_DEL);
    public static final long DELETE = of(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long PASTE = of(KeyEvent.KEYCODE_PASTE);
    public static final long CUT = of(KeyEvent.KEYCODE_CUT);
    public static final long COPY = of(KeyEvent.KEYCODE_COPY);
    public static final long TAB = of(KeyEvent.KEYCODE_TAB);

    /** Compose's Key for an android.view.KeyEvent key code. */
    public static long of(int keyCode) {
        // The key code is kept as it is, unlike Compose's Key(nativeKeyCode), which shifts it into
        // the upper 32 bits of the value.
        return keyCode;
    }

    public static boolean equal(long key, long other) {
        return key == other;
    }
}
