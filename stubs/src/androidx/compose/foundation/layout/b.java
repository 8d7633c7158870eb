// Stand-in for Compose foundation's padding modifier.
package androidx.compose.foundation.layout;

import unnamed.ModifierChain;
import unnamed.UiModifier;

public final class b {
    public static UiModifier a(ModifierChain modifier, Object padding) {
        return modifier.then(new ModifierChain.Element("padding", padding));
    }
}
