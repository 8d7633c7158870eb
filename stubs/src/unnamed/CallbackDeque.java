// Stand-in for Kotlin's ArrayDeque as the back dispatcher keeps its callbacks in it.
package unnamed;

import java.util.ArrayList;

public final class CallbackDeque extends ArrayList<BackCallback> {
    public int getSize() {
        return size();
    }
}
