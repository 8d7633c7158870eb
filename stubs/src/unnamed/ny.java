// Stand-in for Kotlin's toMutableList, under this source's short name.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ny {
    public static ArrayList L0(Collection collection) {
        return new ArrayList(collection);
    }
}
