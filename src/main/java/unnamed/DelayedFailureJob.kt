/*
 * Does one of two things, chosen by kind. With kind 0 it animates an AnimatedValue to count with
 * the default spec. With kind 1 it waits count milliseconds and then fails the target's pending
 * waiter with a WaitTimeoutException. Which secondary constructor is used, decided by argument
 * order, sets the kind.
 */
package unnamed

class DelayedFailureJob private constructor(val kind: Int, val count: Long, val target: Any) : suspend (TaskScope) -> Unit {
    constructor(count: Long, target: TimedWait) : this(1, count, target)

    constructor(target: AnimatedValue, count: Long) : this(0, count, target)

    override suspend fun invoke(scope: TaskScope) {
        when (kind) {
            0 -> {
                (target as AnimatedValue).animateTo(PackedValue(count), Motions.defaultSpec)
            }
            else -> {
                // The wait totals count milliseconds, split as count minus 1 and then 1.
                CoroutineOps.delayMillis(count - 1L)
                CoroutineOps.delayMillis(1L)
                // Fails the pending wait once the time is up
                val waiter = (target as TimedWait).waiter
                // If no waiter is pending when the time is up, nothing is failed.
                if (waiter != null) {
                    waiter.resumeWith(Result.failure(WaitTimeoutException(count)))
                }
            }
        }
    }
}
