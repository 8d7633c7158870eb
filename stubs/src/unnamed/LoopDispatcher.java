// Stand-in for kotlinx.coroutines' event-loop dispatcher: a CoroutineDispatcher that runs its own queue.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class LoopDispatcher extends CoroutineDispatcher {
}
