/*
 * A consumer loop over the dispatcher's event channel, run as a suspend block inside a coroutine
 * scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/** Drains the dispatcher's channel, handing each event to its transport; a failed send drops that event. */
class DispatchTask(val dispatcher: EventDispatcher, sender: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Iteration suspends between events and ends only when the channel is closed.
        for (packet in dispatcher.eventChannel.channel) {
            try {
                dispatcher.transport.send(packet as EventPacket)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }
}
