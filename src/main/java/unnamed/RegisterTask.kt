/*
 * A suspending body that, once launched in a coroutine scope, starts the event client with this
 * start's StartupEvent.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs one SDK start's registration; mode 1 follows a change of public key. */
class RegisterTask(val client: EventClient, val listener: StartupEvent, completion: Any?, mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.start(listener)
    }
}
