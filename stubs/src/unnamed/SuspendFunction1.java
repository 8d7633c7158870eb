// Stand-in for Kotlin's one-argument function type.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface SuspendFunction1 extends Function1 {
}
