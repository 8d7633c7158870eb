/*
 * Runs one motion of an AnimatedValue toward the spec's target. It first seeds the velocity from
 * initialValue, then sets the target and raises the running flag. The motion runs on a separate
 * MotionState, and the result reason is 1 if the frame callback set the finished flag and 2
 * otherwise. Whether it ends normally or is cancelled, the velocity, the last frame time and the
 * running flag are reset on the job's state.
 */
package unnamed

import java.util.concurrent.CancellationException

class CheckoutLoadAction(val job: AnimatedValue, val initialValue: Any?, val spec: MotionSpec, val timeoutMillis: Long) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        try {
            job.state.velocity = job.converter.toVector(initialValue) as VelocityVector
            job.targetState.value = spec.targetValue
            job.runningState.value = true
            val current = job.state
            val state = MotionState(
                current.typeConverter,
                current.valueState.value,
                CommonOps.copyVector(current.velocity),
                current.lastFrameTime,
                Long.MIN_VALUE,
                current.active
            )
            val finished = BooleanBox()
            MotionRunner.animate(state, spec, timeoutMillis, MotionFrameCallback(job, state, finished, 0))
            val reason = if (finished.element) 1 else 2
            val latest = job.state
            latest.velocity.reset()
            latest.lastFrameTime = Long.MIN_VALUE
            job.runningState.value = false
            return MotionResult(reason, 1, state)
        } catch (e: CancellationException) {
            val latest = job.state
            latest.velocity.reset()
            latest.lastFrameTime = Long.MIN_VALUE
            job.runningState.value = false
            // The cancellation is rethrown after cleanup so the caller's coroutine still sees it.
            throw e
        }
    }
}
