// Stand-in for Compose animation's Animatable: its state, target and running flag, and animateTo.
package unnamed

class AnimatedValue(initialValue: Any?, val converter: VectorConverter) {
    val state = MotionState(
        converter,
        initialValue,
        VelocityVector(FloatArray((converter.toVector(initialValue) as VelocityVector).values.size)),
        Long.MIN_VALUE,
        Long.MIN_VALUE,
        false,
    )
    val targetState = ObservedState(initialValue)
    val runningState = ObservedState(false)

    suspend fun animateTo(target: Any?, durationMillis: Long): Any? =
        CheckoutLoadAction(
            this,
            converter.fromVector(state.velocity),
            MotionSpec(converter, state.valueState.value, target, durationMillis),
            Long.MIN_VALUE,
        ).invoke()
}
