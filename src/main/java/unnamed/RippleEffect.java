/*
 * Draws an interaction overlay on top of a node's content. The content is drawn first, then a
 * black rectangle at 0.3 alpha while pressed, or at 0.1 while hovered or focused. The three public
 * flags are read on each draw, and onAttach launches RippleAttachBlock in the node's coroutine
 * scope.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RippleEffect extends NodeBase
        implements DrawModifierNode {
    public final MutableInteractionSource owner;
    public boolean hovered;
    public boolean focused;
    public boolean pressed;

    public RippleEffect(MutableInteractionSource outer) {
        this.owner = outer;
    }

    @Override
    public final void draw(ContentDrawScope node) {
        node.drawContent();
        DrawScope drawScope = node.drawScope;

        // Pressed returns early, so the darker overlay never stacks on the hover or focus one.
        if (pressed) {
            DrawScope.drawRect(
                    node,
                    Colors.copy(Colors.BLACK, 0.3f),
                    drawScope.getSize(),
                    0,
                    122
            );
            return;
        }

        if (hovered || focused) {
            DrawScope.drawRect(
                    node,
                    Colors.copy(Colors.BLACK, 0.1f),
                    drawScope.getSize(),
                    0,
                    122
            );
        }
    }

    @Override
    public final void onAttach() {
        BuildersKt.launch(coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RippleAttachBlock(this, null, 1));
    }
}
