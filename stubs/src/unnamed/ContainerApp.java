// Stand-in for the Koin-style container application: holds the container being set up.
package unnamed;

import java.util.List;

public final class ContainerApp {
    public final Container container = new Container();

    public ContainerApp modules(List<DiModule> modules) {
        container.loadModules(modules);
        return this;
    }
}
