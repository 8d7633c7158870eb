// Stand-in for the Compose keys the text field's key mapping matches, under this source's short name.
package unnamed;

import android.view.KeyEvent;

public final class si1 {
    public static final long a = k72.h(KeyEvent.KEYCODE_A);
    public static final long b = k72.h(KeyEvent.KEYCODE_C);
    public static final long c = k72.h(KeyEvent.KEYCODE_H);
    public static final long d = k72.h(KeyEvent.KEYCODE_V);
    public static final long e = k72.h(KeyEvent.KEYCODE_Y);
    public static final long f = k72.h(KeyEvent.KEYCODE_X);
    public static final long g = k72.h(KeyEvent.KEYCODE_Z);
    public static final long h = k72.h(KeyEvent.KEYCODE_BACKSLASH);
    public static final long i = k72.h(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long j = k72.h(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long k = k72.h(KeyEvent.KEYCODE_DPAD_UP);
    public static final long l = k72.h(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long m = k72.h(KeyEvent.KEYCODE_PAGE_UP);
    public static final long n = k72.h(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long o = k72.h(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long p = k72.h(KeyEvent.KEYCODE_MOVE_END);
    public static final long q = k72.h(KeyEvent.KEYCODE_INSERT);
    public static final long r = k72.h(KeyEvent.KEYCODE_ENTER);
    public static final long s = k72.h(KeyEvent.KEYCODE_DEL);
    public static final long t = k72.h(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long u = k72.h(KeyEvent.KEYCODE_PASTE);
    public static final long v = k72.h(KeyEvent.KEYCODE_CUT);
    public static final long w = k72.h(KeyEvent.KEYCODE_COPY);
    public static final long x = k72.h(KeyEvent.KEYCODE_TAB);
}
