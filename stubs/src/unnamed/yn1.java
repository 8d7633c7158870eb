// Stand-in for Compose UI's Modifier.Node, under the short name some callers use (k0 scope, o0 on attach).
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class yn1 extends NodeBase {
    public final CoroutineScope k0() {
        return coroutineScope();
    }

    public void o0() {
    }
}
