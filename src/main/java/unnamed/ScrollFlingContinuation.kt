/*
 * Suspend block that reports the end of a drag to the owner's scroll logic. It packs the stored x
 * and y values into one value first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScrollFlingContinuation(
    val owner: ScrollNode,
    val startX: Float,
    val startY: Float,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        androidx.compose.foundation.gestures.ScrollFlings.onDragStopped(owner.scrollLogic, PackedFloats.pack(startX, startY))
    }
}
