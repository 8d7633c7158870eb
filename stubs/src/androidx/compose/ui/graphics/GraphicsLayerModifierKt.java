// Stand-in for Compose UI's graphicsLayer modifier; the layer block is kept, never drawn.
package androidx.compose.ui.graphics;

import unnamed.ModifierChain;
import unnamed.UiModifier;
import unnamed.UnaryFunction;

public final class GraphicsLayerModifierKt {
    public static UiModifier graphicsLayer(ModifierChain modifier, UnaryFunction block) {
        return modifier.then(new ModifierChain.Element("graphicsLayer", block));
    }
}
