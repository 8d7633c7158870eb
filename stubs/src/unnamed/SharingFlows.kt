// Stand-in for kotlinx.coroutines' SharingStarted.WhileSubscribed internals, built on kotlinx-coroutines-core flows.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A flow under this source's name. */
open class FlowStream(flow: Flow<Any?>) : Flow<Any?> by flow

/** The shared flow's subscription count. */
class CountState(count: StateFlow<Int>) : FlowStream(count)

/** SharingStarted: turns subscription counts into sharing commands. */
interface SharingStrategy {
    fun command(subscriptionCount: CountState): FlowStream
}

enum class OverflowPolicy { SUSPEND, DROP_OLDEST, DROP_LATEST }

object EmptyContext : CoroutineContext by EmptyCoroutineContext

object ChannelDefaults {
    @JvmField
    val defaultCapacity: Int = Channel.BUFFERED
}

/** Per subscription count: START while subscribed, else STOP (no stop timeout) and, after the replay expiration, STOP_AND_RESET_REPLAY_CACHE. */
class CommandProducer(strategy: SharingStrategy, completion: Continuation<*>?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, count: Any?) {
        if ((count as Int) > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        collector.emit(SharingCommand.STOP)
        // Both timeouts are fixed, with no stop delay and an endless replay expiration, where
        // WhileSubscribed takes them as arguments; delay(Long.MAX_VALUE) never returns, so the
        // reset command is never sent.
        delay(Long.MAX_VALUE)
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}

/** transformLatest over the upstream with the given context, capacity and overflow policy. */
class LatestTransformFlow(
    transform: suspend (FlowCollector<Any?>, Any?) -> Unit,
    upstream: Flow<Any?>,
    context: CoroutineContext,
    capacity: Int,
    overflow: OverflowPolicy
) : FlowStream(
    upstream.transformLatest { transform(this, it) }.buffer(capacity, BufferOverflow.valueOf(overflow.name)).flowOn(context)
)

/** Predicate of dropWhile: true until the START command arrives. */
class InitialFilter(kind: Int, completion: Continuation<*>?, arity: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value != SharingCommand.START
}

/** dropWhile over the upstream. */
class PredicateFlow(upstream: Flow<Any?>, predicate: suspend (Any?) -> Boolean, kind: Int) :
    FlowStream(upstream.dropWhile(predicate))
