// Stand-in for Kotlin's shared empty list, under this source's short name.
package unnamed;

import java.util.List;

public final class mh0 {
    public static final List e = kotlin.collections.CollectionsKt.emptyList();
}
