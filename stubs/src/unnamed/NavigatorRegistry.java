// Stand-in for AndroidX Navigation's NavigatorProvider: navigators by name.
package unnamed;

import java.util.LinkedHashMap;

public class NavigatorRegistry {
    public final LinkedHashMap<String, Object> navigators = new LinkedHashMap<>();
}
