// Stand-in for a kotlinx.coroutines Channel: offer answers SendFailure when the element was not taken.
package unnamed

import kotlinx.coroutines.channels.Channel

class EventChannel(@JvmField val channel: Channel<Any?>) {
    fun offer(element: Any?): Any? {
        val result = channel.trySend(element)
        return if (result.isSuccess) element else SendFailure(result.exceptionOrNull())
    }
}
