// Stand-in for Compose's focus-direction conversions to and from android.view.View directions.
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class FocusDirections {
    /** Compose focus directions 1-6 (next, previous, left, right, up, down) as View directions; null for others. */
    public static Integer toViewDirection(int direction) {
        switch (direction) {
            case 1: return View.FOCUS_FORWARD;
            case 2: return View.FOCUS_BACKWARD;
            case 3: return View.FOCUS_LEFT;
            case 4: return View.FOCUS_RIGHT;
            case 5: return View.FOCUS_UP;
            case 6: return View.FOCUS_DOWN;
            default: return null;
        }
    }

    public static boolean requestFocus(View view, int direction, Rect previous) {
        return view.requestFocus(direction, previous);
    }
}
