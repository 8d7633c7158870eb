// Stand-in for kotlinx-coroutines' delay, under the name some callers use.
package unnamed

object CoroutineTimers {
    @JvmStatic
    suspend fun pause(millis: Long) = CoroutineOps.delayMillis(millis)
}
