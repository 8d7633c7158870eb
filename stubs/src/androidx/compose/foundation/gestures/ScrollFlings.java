// Stand-in for Compose foundation's drag-stopped fling: an exponential decay with friction 4.2 travels velocity / 4.2.
package androidx.compose.foundation.gestures;

import unnamed.PackedSizes;
import unnamed.ScrollBehavior;

public final class ScrollFlings {
    public static void onDragStopped(ScrollBehavior state, long velocity) {
        float x = PackedSizes.width(velocity);
        float y = PackedSizes.height(velocity);
        float main = Math.abs(x) > Math.abs(y) ? x : y;
        if (state.isEnabled()) {
            state.scrollBy(main / 4.2f);
        }
    }
}
