/*
 * Acts both as a continuation and as a density scope for a pointer input host. Every density
 * conversion is delegated to outerDensity. awaitLayoutDirection suspends after storing the
 * requested pass and its task, which the host can read through waiter. Resuming this object first
 * removes it from the host's handler list and then passes the result on to resultContinuation.
 * runWithTimeout runs a block on this scope while a launched watcher handles the timeout.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ContinuationDensityScope(
    val outerDensity: PointerInputHost,
    val resultContinuation: CancellableTask,
) : Continuation<Any?>, ScreenDensity, TimedWait {
    /**
     * Refers to the same host as outerDensity, so the conversions and centerOffset read the same
     * density.
     */
    val densityDelegate: PointerInputHost = outerDensity
    var layoutDirection: EventPass = EventPass.Main
    /**
     * Set by awaitLayoutDirection and exposed as waiter; runWithTimeout fails it when the timeout
     * is not positive.
     */
    var pendingContinuation: CancellableTask? = null
    override val waiter: CancellableTask? get() = pendingContinuation

    // Half of the amount by which the touch target size exceeds the node size, per axis, never below zero.
    val centerOffset: Long
        get() {
            val density = outerDensity
            val size = density.dpSizeToSize(NodeOwners.ownerOf(density).viewSettings.touchTargetSize())
            val nodeSize = density.size
            // The node size packs width in the high 32 bits and height in the low 32 bits. For a
            // 48x48 target and a 40x30 node, the result is (4, 9).
            return PackedOffsets.pack(
                Math.max(0.0f, PackedSizes.width(size) - (nodeSize shr 32).toInt()) / 2.0f,
                Math.max(0.0f, PackedSizes.height(size) - (nodeSize and 0xffffffffL).toInt()) / 2.0f,
            )
        }
    val densityState: ViewSettings
        get() = NodeOwners.ownerOf(outerDensity).viewSettings

    /**
     * For example, at density 2.5, 10 dp becomes 25 px.
     */
    override fun dpToPx(f: Float): Float = densityDelegate.density() * f

    override val context: CoroutineContext
        get() = DefaultContexts.NONE

    override fun textUnitToPx(j: Long): Float = densityDelegate.textUnitToPx(j)

    override fun dpRoundToPx(f: Float): Int = densityDelegate.dpRoundToPx(f)

    override fun dpSizeToSize(j: Long): Long = densityDelegate.dpSizeToSize(j)

    override fun textUnitToDp(j: Long): Float = densityDelegate.textUnitToDp(j)

    // Stores the pass and suspends until this scope is resumed through pendingContinuation.
    suspend fun awaitLayoutDirection(direction: EventPass): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val response = CancellableTask(1, continuation.intercepted())
            // The task is prepared and the pass stored before the task is published as
            // pendingContinuation, so whoever reads waiter sees the matching pass.
            response.prepare()
            layoutDirection = direction
            pendingContinuation = response
            response.awaitResult()
        }

    override fun density(): Float = densityDelegate.density()

    override fun floatToSp(f: Float): Long = densityDelegate.floatToSp(f)

    override fun intToDp(i: Int): Float = densityDelegate.intToDp(i)

    /**
     * Inverse of dpToPx: at density 2.5, 25 px becomes 10 dp.
     */
    override fun floatToDp(f: Float): Float = f / densityDelegate.density()

    // Runs block on this scope while a launched DelayedFailureJob watches the timeout; the watcher is cancelled when block ends.
    suspend fun <T> runWithTimeout(
        timeoutMillis: Long,
        block: suspend ContinuationDensityScope.() -> T,
    ): T {
        // A zero or negative timeout fails the current wait at once, yet the watcher is still
        // launched and block still runs.
        if (timeoutMillis <= 0L) {
            pendingContinuation?.resumeWith(Result.failure(WaitTimeoutException(timeoutMillis)))
        }
        // The watcher runs in the host's node scope and is handed this scope so it can fail the
        // pending wait.
        val timeoutJob = CoroutineLaunch.launch(outerDensity.nodeScope(), null, DelayedFailureJob(timeoutMillis, this), 3)
        try {
            return block(this)
        } finally {
            // Runs on normal return, exception or cancellation, so the watcher never outlives
            // block.
            timeoutJob.cancel(CancellationSignals.timeout)
        }
    }

    override fun fontScale(): Float = densityDelegate.fontScale()

    override fun resumeWith(result: Result<Any?>) {
        // Removing this scope under the handlers lock before resuming keeps the host from
        // dispatching further events to a finished scope.
        synchronized(outerDensity.handlers) { outerDensity.handlers.remove(this) }
        resultContinuation.resumeWith(result)
    }

    override fun dpToSp(f: Float): Long = densityDelegate.dpToSp(f)

    override fun sizeToDpSize(j: Long): Long = densityDelegate.sizeToDpSize(j)
}
