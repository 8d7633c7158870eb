// Stand-in for Compose animation's AnimationResult: end reason (1 bound reached, 2 finished) and end state.
package unnamed

class MotionResult(endReason: Int, kind: Int, endState: MotionState)
