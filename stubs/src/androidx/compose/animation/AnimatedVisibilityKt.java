// Stand-in for Compose animation's AnimatedVisibility: composes the content while visible; no animation.
package androidx.compose.animation;

import unnamed.EnterSpec;
import unnamed.ExitSpec;
import unnamed.Factory;
import unnamed.ModifierChain;
import unnamed.ObservedState;
import unnamed.ScopedContent;
import unnamed.UiComposer;
import unnamed.UnaryFunction;

public final class AnimatedVisibilityKt {
    public static void AnimatedVisibility(ObservedState state, UnaryFunction visible, ModifierChain modifier, EnterSpec enter, ExitSpec exit,
                         Factory label, ScopedContent content, UiComposer composer, int changed) {
        composer.startReplaceGroup(-1);
        if (Boolean.TRUE.equals(visible.invoke(state.getValue()))) {
            content.invoke(state, composer, 0);
        }
        composer.end(false);
    }
}
