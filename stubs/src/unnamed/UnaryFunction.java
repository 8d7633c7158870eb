// Stand-in for Kotlin's one-argument function type.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends FunctionBase, Function1<Object, Object> {
}
