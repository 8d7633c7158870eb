// Stand-in for Compose's focus-rectangle lookup.
package unnamed;

import android.graphics.Rect;

public final class FocusRects {
    public static Rect rectOf(FocusTargetNode node) {
        return node.bounds;
    }
}
