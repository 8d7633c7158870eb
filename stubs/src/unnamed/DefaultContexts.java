// Stand-in for Kotlin's EmptyCoroutineContext.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DefaultContexts {
    public static final CoroutineContext NONE = EmptyCoroutineContext.INSTANCE;
}
