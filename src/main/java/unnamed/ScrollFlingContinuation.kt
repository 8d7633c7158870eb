package unnamed

class ScrollFlingContinuation(
    val owner: ScrollNode,
    val startX: Float,
    val startY: Float,
) : suspend LaunchScope.() -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Both start coordinates travel as one packed value.
        androidx.compose.foundation.gestures.a.a(owner.scrollLogic, PackedFloats.pack(startX, startY))
    }
}
