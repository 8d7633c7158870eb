/*
 * Suspend block that moves a bottom sheet according to caseIndex: it hides, partially expands,
 * animates to a preferred position or snaps to expanded. The scope is unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SheetAnimationContinuation(
    val caseIndex: Int,
    val state: SheetController,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val partiallyExpanded = SheetPosition.PartiallyExpanded
        val expanded = SheetPosition.Expanded
        when (caseIndex) {
            0 -> {
                // Case 0 waits 300 ms before hiding.
                CoroutineTimers.pause(300L)
                state.hide()
            }
            1 -> state.hide()
            2 -> state.partialExpand()
            3 -> state.hide()
            4 -> {
                val anchors = state.session.anchors().positions
                // Prefers the partially expanded position when the current anchors include it,
                // otherwise goes to expanded.
                if (anchors.containsKey(partiallyExpanded)) SheetController.animateTo(state, partiallyExpanded)
                else SheetController.animateTo(state, expanded)
            }
            5 -> state.hide()
            6 -> {
                val sheetState = state.session
                // Snaps using the last recorded velocity rather than animating.
                androidx.compose.material3.internal.AnchoredDraggable.snapTo(sheetState, expanded, sheetState.lastVelocity.current())
            }
            else -> state.partialExpand()
        }
    }
}
