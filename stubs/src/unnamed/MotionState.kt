// Stand-in for Compose animation's AnimationState: value, velocity and frame times.
package unnamed

class MotionState(
    val typeConverter: VectorConverter,
    value: Any?,
    var velocity: VelocityVector,
    var lastFrameTime: Long,
    finishedTime: Long,
    var active: Boolean,
) {
    val valueState = ObservedState(value)
}
