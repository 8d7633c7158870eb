// Stand-in for Kotlin's two-argument function type (composable lambdas, dependency definitions).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Factory extends FunctionBase, Function2<Object, Object, Object> {
    default Object create(Object first, Object second) {
        return invoke(first, second);
    }

    @Override
    default Object invoke(Object first, Object second) {
        return create(first, second);
    }
}
