// Stand-in for a Compose graphics-layer block bound to the state it reads; kept on the chain, never drawn.
package unnamed;

import kotlin.Unit;

public final class TaggedCallback implements UnaryFunction {

    public TaggedCallback(int kind, Object captured) {
    }

    @Override
    public Object invoke(Object layerScope) {
        return Unit.INSTANCE;
    }
}
