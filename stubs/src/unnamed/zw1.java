// Stand-in for Kotlin's listOf(element), under this source's short name.
package unnamed;

import java.util.List;

public final class zw1 {
    public static List N(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
