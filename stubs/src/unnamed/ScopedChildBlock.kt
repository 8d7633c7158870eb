// Stand-in for kotlinx-coroutines' transformLatest child: runs the transform for one value.
package unnamed

import kotlin.coroutines.Continuation

class ScopedChildBlock(val flow: ScopedFlow, val collector: Emitter, val value: Any?, val completion: Continuation<Any?>?) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        flow.transform(collector, value)
    }
}
