package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RippleEffect extends yn1
        implements df0 {
    public final gp1 owner;
    public boolean hovered;
    public boolean focused;
    public boolean pressed;

    public RippleEffect(gp1 outer) {
        this.owner = outer;
    }

    @Override
    public final void f(da1 node) {
        node.a();
        ef0 rippleState = node.e;

        // Pressed uses 0.3f and returns early, so the 0.1f hover or focus layer is never drawn on
        // top of it. Hover and focus share one layer and do not stack.
        if (pressed) {
            ef0.T(
                    node,
                    uy.b(uy.b, 0.3f),
                    rippleState.e(),
                    0,
                    122
            );
            return;
        }

        if (hovered || focused) {
            ef0.T(
                    node,
                    uy.b(uy.b, 0.1f),
                    rippleState.e(),
                    0,
                    122
            );
        }
    }

    @Override
    public final void o0() {
        BuildersKt.launch(k0(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ru(this, null, 1));
    }
}
