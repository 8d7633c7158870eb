// Stand-in for Compose animation's AnimationResult: end reason (1 bound reached, 2 finished) and end state.
package unnamed

class MotionResult(val endReason: Int, val kind: Int, val endState: MotionState)
