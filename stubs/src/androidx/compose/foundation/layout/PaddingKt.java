// Stand-in for Compose foundation's padding modifier.
package androidx.compose.foundation.layout;

import unnamed.ModifierChain;
import unnamed.UiModifier;

public final class PaddingKt {
    public static UiModifier padding(ModifierChain modifier, Object padding) {
        return modifier.then(new ModifierChain.Element("padding", padding));
    }
}
