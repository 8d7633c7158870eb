// Stand-in for kotlinx.coroutines' flow { } builder.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls block on the collector directly, without flow's SafeCollector context checks.
 */
class FlowBuilder(val kind: Int, val block: suspend (FlowCollector<Any?>) -> Unit) : ValueFlow {
    override suspend fun collect(collector: FlowCollector<Any?>) = block(collector)
}
