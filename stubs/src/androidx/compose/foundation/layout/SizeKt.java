// Stand-in for Compose foundation's size modifiers (fillMaxWidth).
package androidx.compose.foundation.layout;

import unnamed.ModifierChain;
import unnamed.UiModifier;

public final class SizeKt {
    public static UiModifier fillMaxWidth(ModifierChain modifier, float fraction) {
        return modifier.then(new ModifierChain.Element("fillMaxWidth", fraction));
    }
}
