// Stand-in for Kotlin's no-argument function type.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NullaryFunction extends FunctionBase, Function0<Object> {
}
