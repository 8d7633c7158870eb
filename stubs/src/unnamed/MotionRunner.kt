// Stand-in for Compose animation's animate loop: one frame every 16 ms until the duration is over.
package unnamed

import kotlinx.coroutines.delay

object MotionRunner {
    suspend fun animate(state: MotionState, spec: MotionSpec, startTimeNanos: Long, onFrame: MotionFrameCallback) {
        var playTime = 0L
        while (true) {
            val done = playTime >= spec.durationMillis
            state.valueState.value = spec.valueAt(playTime)
            state.velocity = spec.velocityAt(playTime)
            state.lastFrameTime = playTime
            if (done) state.active = false
            onFrame.invoke(state)
            if (done) return
            // Waits a fixed 16 ms, while Compose's loop waits on frame callbacks.
            delay(16L)
            playTime += 16L
        }
    }
}
