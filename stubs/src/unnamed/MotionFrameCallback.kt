// Stand-in for Compose animation's per-frame block of Animatable: copies the frame into the animatable's state.
package unnamed

class MotionFrameCallback(val job: AnimatedValue, state: MotionState, finished: BooleanBox, kind: Int) {
    /** The stand-in animatable has no bounds, so a frame never clamps and finished stays unset. */
    fun invoke(frame: MotionState) {
        val target = job.state
        target.valueState.value = frame.valueState.value
        target.velocity = CommonOps.copyVector(frame.velocity)
        target.lastFrameTime = frame.lastFrameTime
        target.active = frame.active
    }
}
