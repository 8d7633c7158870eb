// Stand-in for the source of a dependency container's module list.
package unnamed;

import java.util.List;

public interface ModuleProvider {
    List<DiModule> createInstanceList();
}
