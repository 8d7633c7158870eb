// Stand-in for Kotlin's array extension functions.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    public static List filterNotNull(Object[] array) {
        return ArraysKt.filterNotNull(array);
    }
}
