// Stand-in for kotlinx-coroutines' FlowCollector, under the name this source gives it.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface Emitter : FlowCollector<Any?> {
    suspend operator fun invoke(value: Any?)

    override suspend fun emit(value: Any?) = invoke(value)
}
