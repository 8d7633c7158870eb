// Stand-in for the Koin-style dependency container: the definitions of the loaded modules and the root scope.
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class Container {
    public final HashMap<String, FactoryProvider> registry = new HashMap<>();
    // The scope registry: its holder is the root scope.
    public final SdkClient owner = new SdkClient(this, null, null, new ServiceScope(this));

    public void loadModules(List<DiModule> modules) {
        for (DiModule module : modules) {
            registry.putAll(module.mappings);
        }
    }

    // No definition is created at start, so there is nothing to build eagerly.
    public void createEagerInstances() {
    }
}
