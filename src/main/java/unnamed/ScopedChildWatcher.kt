/*
 * Its mode decides how the four untyped fields are read. Mode 0 keeps at most one child task,
 * replacing it on each new value. Mode 1 shows the overlay when the value is true and the overlay
 * is attached, and hides it otherwise. Any other mode counts press, hover and focus interactions
 * and updates a ripple effect's flags, redrawing it when any flag changes.
 */
package unnamed

class ScopedChildWatcher(val scope: Any, val job: Any, val flow: Any, val collector: Any, val mode: Int) : Emitter {
    override suspend fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Cancels the child started for the previous value before launching one for the new value
                val current = scope as ObjectBox
                val previous = current.element as TaskHandle?
                if (previous != null) {
                    previous.cancel(ScopedChildCancelledException("Child of the scoped flow was cancelled"))
                    // Joining after cancel ensures the previous child has finished before the next
                    // one is launched.
                    previous.join()
                }
                // The new handle is stored in the shared box so the next value can cancel it.
                current.element = TaskOps.launch(job as TaskScope, block = ScopedChildBlock(flow as ScopedFlow, collector as Emitter, value, null))
            }
            1 -> {
                val layout = flow as ItemLayout
                val overlay = scope as Overlay
                // A true value on a detached overlay also hides it.
                if (value as Boolean && overlay.isAttached()) {
                    CommonOps.showOverlay(job as DensityScope, overlay, layout.size(), collector as OverlayStyle, layout.offset)
                } else {
                    CommonOps.hideOverlay(overlay)
                }
            }
            else -> {
                // Counts active press, hover and focus interactions and redraws when a state flips
                val interaction = value as UserInteraction
                val focusCount = flow as IntBox
                val hoverCount = job as IntBox
                val pressCount = scope as IntBox
                // A release and a cancel both end a press. For example, two presses started and
                // one released leave the count at 1, so the ripple still shows as pressed. Other
                // interaction types change no count.
                if (interaction is PressStarted) {
                    pressCount.element++
                } else if (interaction is PressReleased) {
                    pressCount.element--
                } else if (interaction is PressCancelled) {
                    pressCount.element--
                } else if (interaction is HoverEntered) {
                    hoverCount.element++
                } else if (interaction is HoverExited) {
                    hoverCount.element--
                } else if (interaction is FocusGained) {
                    focusCount.element++
                } else if (interaction is FocusLost) {
                    focusCount.element--
                }
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val effect = collector as RippleEffect
                // Several flags changing together still cause only one redraw.
                var changed = false
                if (effect.pressed != pressed) {
                    effect.pressed = pressed
                    changed = true
                }
                if (effect.hovered != hovered) {
                    effect.hovered = hovered
                    changed = true
                }
                if (effect.focused != focused) {
                    effect.focused = focused
                    changed = true
                }
                if (changed) {
                    CommonOps.invalidateDraw(effect)
                }
            }
        }
    }
}
