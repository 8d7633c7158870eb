// Stand-in for Compose foundation's horizontal-alignment modifier element.
package androidx.compose.foundation.layout;

import unnamed.ModifierChain;

public final class HorizontalAlignElement extends ModifierChain {
    public HorizontalAlignElement() {
        elements.add(this);
    }
}
