// Stand-in for kotlinx-coroutines' launch with default arguments, handing the block a TaskScope.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object CoroutineLaunch {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend (TaskScope) -> Unit, defaults: Int): TaskHandle =
        TaskHandle(scope.launch(context ?: EmptyCoroutineContext) { block(TaskScope(coroutineContext)) })
}
