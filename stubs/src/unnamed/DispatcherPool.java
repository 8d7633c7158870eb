// Stand-in for kotlinx.coroutines' Dispatchers.Default under this source's name.
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class DispatcherPool {
    public static final TaskDispatcher defaultDispatcher = new TaskDispatcher(Dispatchers.getDefault());
}
