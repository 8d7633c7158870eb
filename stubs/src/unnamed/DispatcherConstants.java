// Stand-in for kotlinx.coroutines' Dispatchers.IO under this source's name.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherConstants {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
}
