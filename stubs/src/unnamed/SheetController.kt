// Stand-in for Compose material3's SheetState: hides, partially expands or moves the sheet to an anchor.
package unnamed

class SheetController(val session: SheetSession) {
    suspend fun hide() = animateTo(this, SheetPosition.Hidden)

    suspend fun partialExpand() = animateTo(this, SheetPosition.PartiallyExpanded)

    companion object {
        @JvmStatic
        suspend fun animateTo(state: SheetController, target: SheetPosition) =
            androidx.compose.material3.internal.AnchoredDraggable.snapTo(state.session, target, state.session.lastVelocity.current())
    }
}
