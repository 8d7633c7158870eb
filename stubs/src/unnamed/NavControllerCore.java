// Stand-in for AndroidX Navigation's controller state: back queue, saved back stacks and navigators.
package unnamed;

import java.util.LinkedHashMap;

import kotlin.collections.ArrayDeque;

public final class NavControllerCore {
    public final NavigatorRegistry navigatorProvider;
    public final ArrayDeque<NavEntry> backQueue = new ArrayDeque<>();
    // Destination id to the id of the back stack saved for it.
    public final LinkedHashMap<Integer, String> backStackMap = new LinkedHashMap<>();
    // Back stack id to its saved entries.
    public final LinkedHashMap<String, ArrayDeque<SavedNavEntry>> backStackStates = new LinkedHashMap<>();

    public NavControllerCore(NavigatorRegistry navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }
}
