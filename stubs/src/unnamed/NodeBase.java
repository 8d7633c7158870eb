// Stand-in for Compose UI's Modifier.Node: its composition locals, coroutine scope, draw invalidations and attach callback.
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public abstract class NodeBase {
    public LocalMap locals = new LocalMap();
    public int drawInvalidations;
    private CoroutineScope scope;

    public final CoroutineScope coroutineScope() {
        if (scope == null) {
            // Unlike Compose's node scope, this one never gets cancelled on detach.
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        }
        return scope;
    }

    public void onAttach() {
    }
}
