// Stand-in for kotlinx-coroutines' helpers called under this source's name (delay, state flows).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

object CoroutineOps {
    @JvmStatic
    suspend fun delayMillis(millis: Long) = delay(millis)

    /** A MutableStateFlow holding value, as the ObservableValue the SDK's view models keep. */
    @JvmStatic
    fun stateOf(value: Any?) = ObservableValue(value)

    /** Runs block to its end on the calling thread. */
    @JvmStatic
    fun <T> perform(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
