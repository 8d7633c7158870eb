// Stand-in for Kotlin's MutableList.removeAll(predicate), under this source's short name.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class sy {
    public static boolean p0(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
