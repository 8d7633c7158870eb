// Stand-in for kotlinx.coroutines' lazy sharing command block: waits for the first subscriber, then starts.
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first

class SuspendBlock(val subscriptionCount: ObservableState, val completion: Any?, val kind: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        subscriptionCount.first { (it as Int) > 0 }
        collector.emit(SharingCommand.START)
    }
}
