// Stand-in for kotlinx-coroutines' launch on a TaskScope, handing the block its own TaskScope.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

object TaskOps {
    fun launch(scope: TaskScope, context: CoroutineContext = EmptyCoroutineContext, block: suspend (TaskScope) -> Unit): TaskHandle =
        CoroutineLaunch.launch(scope, context, block, 0)
}
