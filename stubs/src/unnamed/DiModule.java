// Stand-in for a Koin-style module: definitions keyed by type and qualifier.
package unnamed;

import java.util.LinkedHashMap;

public final class DiModule {
    public final LinkedHashMap<String, FactoryProvider> mappings = new LinkedHashMap<>();

    public void add(FactoryProvider provider) {
        mappings.put(provider.definition.key(), provider);
    }
}
