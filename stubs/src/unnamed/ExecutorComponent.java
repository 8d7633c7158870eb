// Stand-in for a library component that runs work on a given executor.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorComponent {
    public final Executor executor;

    public ExecutorComponent(Executor executor) {
        this.executor = executor;
    }
}
