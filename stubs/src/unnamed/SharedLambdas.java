// Stand-in for Compose's shared no-op semantics block.
package unnamed;

import kotlin.Unit;

public final class SharedLambdas {
    public static final UnaryFunction semanticsBlock = properties -> Unit.INSTANCE;
}
