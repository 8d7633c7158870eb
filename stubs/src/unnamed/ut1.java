// Stand-in for Compose's focus-rectangle lookup, under this source's short name.
package unnamed;

import android.graphics.Rect;

public final class ut1 {
    public static Rect r0(h92 node) {
        return node.bounds;
    }
}
