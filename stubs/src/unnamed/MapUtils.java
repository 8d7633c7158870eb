// Stand-in for Kotlin's Map.toMap(): a read-only copy in the same order.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    public static Map toMap(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }
}
